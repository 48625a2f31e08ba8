/*
 * Shows the exam outline for the certificate named by the "certName" intent extra. loadOutline
 * reads the stored outline through OutlineDao. When that returns an empty string, it also starts a
 * CertificateExamOutlineTask with this activity. The value read is still returned and shown
 * immediately. showOutline writes the markup-stripped outline into its text view, and skips a null
 * outline.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.OutlineDao;

/*
 * 要从主activity传过来的certificatename，根据这个certificatename和从数据库读取的考试大纲，然后显示
 */
public class CertificateExamOutlineActivity extends Activity {

	// 显示大纲控件
	private TextView outlineView;

	// 用于查询
	String certName;

	private final int stateOne = 1;
	private final int stateTwo = 2;
	private final int stateThree = 3;
	private final int stateFour = 4;
	RelativeLayout contentLayout;

	public void certificate_exam_outline_ret(View v) {
		this.finish();
	}

	/**
	 * Only null is skipped; an empty string still reaches setText and leaves the view blank.
	 */
	final void showOutline(String outline) {
		if (outline != null) {
			outlineView = (TextView) findViewById(R.id.certificate_exam_outline_numberTextView);
			outlineView.setText(Html.fromHtml(outline).toString().trim());
		}
	}

	public String loadOutline() {
		// 得到大纲信息，如果数据库有的话，直接从数据库中拿出来显示，然后把outline给显示出来
		String outline = new OutlineDao(this).getOutline(certName);
		// 需要更改的outline来判断，直接用报空语句完成，无论从什么地方获得就直接显示
		// 如果没有的话，直接解析来完成

		if ("".equals(outline)) {
			// The task runs asynchronously, so loadOutline returns the empty string before the
			// task finishes.
			new CertificateExamOutlineTask(this).execute();
		}
		return outline;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.certificate_exam_outline);

		// Assigned here; the field is declared at the bottom of the class.
		application = (MainApplication) getApplication();

		// 获取certName
		Intent intent = getIntent();
		certName = intent.getStringExtra("certName");

		contentLayout = (RelativeLayout) findViewById(R.id.certificate_exam_outline_layout);

		// Loads and shows in one pass. If the stored outline is empty, the task starts and the
		// view is left blank.
		String outline = loadOutline();
		showOutline(outline);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("CertificateExamOutlineActivity");
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("CertificateExamOutlineActivity");
		f.b(this);
	}

	MainApplication application;

}
