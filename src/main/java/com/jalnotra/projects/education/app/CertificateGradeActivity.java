/*
 * Shows the grading rules for the certificate named by the "certName" intent extra. onCreate
 * fetches one ReferenceItem through CertificationDao.getSearchInfo. showGrade writes four of the
 * item's fields, with HTML markup stripped, into four text views in a fixed order.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.model.ReferenceItem;

/**
 * 要从主activity传过来的certificatename，根据这个certificatename和从数据库读取的记分标准，显示出来
 */
public class CertificateGradeActivity extends Activity {

	// 显示的记分标准的四个控件
	private TextView gradeOneView;
	private TextView gradeTwoView;
	private TextView gradeThreeView;
	/**
	 * All four views are assigned in showGrade, so they are null until onCreate calls it.
	 */
	private TextView gradeFourView;

	// 用于查询的 CertName
	private String certName;

	public void cetificate_grade_ret(View v) {
		this.finish();
	}

	/**
	 * Each call builds a new DAO and queries by certName, so certName must be set first.
	 */
	private ReferenceItem getGradeDetail() {
		return new CertificationDao(this).getSearchInfo(certName);
	}

	// 显示记分标准的函数
	private void showGrade(ReferenceItem item) {
		gradeOneView = (TextView) findViewById(R.id.certificate_grade_textView_one);
		gradeTwoView = (TextView) findViewById(R.id.certificate_grade_textView_two);
		gradeThreeView = (TextView) findViewById(R.id.certificate_grade_textView_three);
		gradeFourView = (TextView) findViewById(R.id.certificate_grade_textView_four);

		// The order is remark to view one, tag to view two, extra to view three and note to view
		// four. Each field goes through Html.fromHtml, toString and trim. For example, "<b>60</b>
		// pass " is shown as "60 pass".
		gradeOneView.setText(Html.fromHtml(item.getRemark()).toString().trim());
		gradeTwoView.setText(Html.fromHtml(item.getTag()).toString().trim());
		gradeThreeView.setText(Html.fromHtml(item.getExtra()).toString().trim());
		gradeFourView.setText(Html.fromHtml(item.getNote()).toString().trim());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.certificate_grade);
		// 获得 certName
		final Intent intent = getIntent();
		// The lookup key for getGradeDetail; it must be read before the query runs.
		certName = intent.getStringExtra("certName");
		// 获得显示记分标准的内容
		ReferenceItem item = getGradeDetail();
		// 显示记分标准
		showGrade(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("CertificateGradeActivity");
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("CertificateGradeActivity");
		f.b(this);
	}

}
