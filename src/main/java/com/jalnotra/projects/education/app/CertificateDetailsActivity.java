/*
 * Shows the summary of one certificate, named by the "certName" intent extra. That name keys every
 * CertificationDao lookup and is forwarded under the same extra to five detail screens. On first
 * visit, a guide overlay is shown according to a GuidePrefs key; tapping the overlay hides it and
 * records that key. The add-to-reference handler resolves the certificate id, checks ReferenceDao
 * for an existing row for the current user, and only inserts when none exists.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.dao.ReferenceDao;
import com.jalnotra.projects.education.util.GuidePrefs;

import java.util.HashMap;

	public class CertificateDetailsActivity extends Activity {

	/**
	 * Cast from getApplication() in onCreate; it supplies the user id for reference rows and the
	 * context for GuidePrefs.
	 */
	private MainApplication application;// 用于获取
	private String certName;

	public void cetificate_details_ret(View v) {
		finish();
	}

	/**
	 * A new DAO is created on each call. The result is the stored summary for certName, which may
	 * contain HTML markup.
	 */
	private String getDetailHtml() {
			return new CertificationDao(this).getSummary(certName);
	}

	private void showDetail(String detailStr) {
		TextView certNameView = (TextView) findViewById(R.id.certname_textview);
		certNameView.setText(certName);
		TextView summaryView = (TextView) findViewById(R.id.certificate_details_page_textview);
		// Html.fromHtml followed by toString keeps only the text, and trim drops surrounding
		// whitespace. For example, "<p>Intro</p>" becomes "Intro" without the trailing newlines
		// the paragraph adds.
		summaryView.setText(Html.fromHtml(detailStr).toString().trim());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.certificate_details);
		application = (MainApplication) getApplication();

		Intent intent = getIntent();
		// May be null if the extra is missing; every lookup and forwarded intent uses this value
		// as is.
		certName = intent.getStringExtra("certName");

		String detailHtml = getDetailHtml();

		// 进行第一次显示页面时候的操作
		if (GuidePrefs.shouldShowGuide(application,
				"CertificateDetail_Guide")) {
			// 显示介绍信息
			final ImageButton guideImageButton = (ImageButton) findViewById(R.id.certificate_detail_guide_imagebutton);
			// Only ever switched on here. It is hidden again, and the same key is recorded through
			// GuidePrefs.markGuideShown, by certificatedetailGuideDisappear.
			guideImageButton.setVisibility(View.VISIBLE);
		}

		showDetail(detailHtml);
	}

	/**
	 * Private overload that takes the numeric id; the public View overload reaches it only after
	 * the duplicate check.
	 */
	private void add2ReferenceList(int certId) {
		new CertificationDao(this).addReference(application.getUid(), certId);
	}

	private int getCertificateId() {
			return new CertificationDao(this).getCertificationId(certName);
	}

	/**
	 * A reference id of 0 is taken to mean no row, so any nonzero id counts as already in the
	 * list.
	 */
	private boolean isInReferenceList(int certId) {
		int refId = new ReferenceDao(this).getReferenceId(application.getUid(),
				certId);
		return refId != 0;
	}

	/**
	 * Checks before inserting, so a second tap for the same certificate shows the "already
	 * present" toast instead of adding a duplicate row.
	 */
	public void add2ReferenceList(View view) {
		int certId = this.getCertificateId();
		if (!isInReferenceList(certId)) {
			add2ReferenceList(certId);
			Toast.makeText(this, "备考成功", Toast.LENGTH_SHORT).show();

			// Sent only on a successful add, with the certificate name under the "CertificateName"
			// key.
			final HashMap<String, String> map = new HashMap<String, String>();
			map.put("CertificateName", certName);
			f.a(this, "add2Reference", map);// 自定义event统计

		} else {
			Toast.makeText(this, "已存在备考榜中", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("CertificateDetailsActivity");
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("CertificateDetailsActivity");
		f.b(this);
	}

	/**
	 * This and the four handlers below all pass certName under the "certName" key, which each
	 * target screen reads in onCreate.
	 */
	public void certificate_question_imageView(View v) {
		final Intent intent = new Intent(this,
				CertificateQuestionActivity.class);
		intent.putExtra("certName", certName);
		startActivity(intent);
	}

	public void certificate_notice_imageView(View v) {
		final Intent intent = new Intent(this, CertificateNoticeActivity.class);
		intent.putExtra("certName", certName);
		startActivity(intent);
	}

	public void certificate_grade_imageView(View v) {
		final Intent intent = new Intent(this, CertificateGradeActivity.class);
		intent.putExtra("certName", certName);
		startActivity(intent);
	}

	public void certificate_exam_outline_textview(View v) {
		final Intent intent = new Intent(this,
				CertificateExamOutlineActivity.class);
		intent.putExtra("certName", certName);
		startActivity(intent);
	}

	public void certificate_exam_details_imageView(View v) {
		final Intent intent = new Intent(this,
				CertificateExamDetailsActivity.class);
		intent.putExtra("certName", certName);
		startActivity(intent);
	}

	public void certificatedetailGuideDisappear(View v) {// 点击介绍图片
		// 显示介绍， 然后点击隐藏
		final ImageButton guideImageButton = (ImageButton) findViewById(R.id.certificate_detail_guide_imagebutton);
		guideImageButton.setVisibility(View.GONE);
		GuidePrefs.markGuideShown(application,
				"CertificateDetail_Guide");
	}
}
