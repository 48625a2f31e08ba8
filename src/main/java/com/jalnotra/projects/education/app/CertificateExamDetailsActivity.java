/*
 * Shows exam details for the certificate named by the "certName" intent extra. onCreate fetches
 * one ReferenceItem through CertificationDao.getExamInfo and hands it to showExamDetail. That
 * method writes three of the item's fields, with HTML markup stripped, into three text views.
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

	public class CertificateExamDetailsActivity extends Activity {

	// 显示考试详情的控件
	private TextView summaryView;
	/**
	 * These views are looked up inside showExamDetail, so they are null until onCreate has called
	 * it.
	 */
	private TextView detailView;
	private TextView tipView;

	private String certName;

	public void cetificate_exam_details_ret(View v) {
		this.finish();
	}

	/**
	 * A new DAO is created per call; certName must already be read from the intent.
	 */
	private ReferenceItem getExamDetail() {
		return new CertificationDao(this).getExamInfo(certName);
	}

	// 显示考试详情的初步实现
	private void showExamDetail(ReferenceItem item) {
		summaryView = (TextView) findViewById(R.id.certificate_exam_details_summary_textview);
		detailView = (TextView) findViewById(R.id.certificate_exam_details_detail_textview);
		tipView = (TextView) findViewById(R.id.certificate_exam_details_tip_textview);

		// The mapping is time to the summary view, level to the detail view and area to the tip
		// view. Each field goes through Html.fromHtml, toString and trim, so only trimmed plain
		// text is shown.
		summaryView.setText(Html.fromHtml(item.getTime()).toString().trim());
		detailView.setText(Html.fromHtml(item.getLevel()).toString().trim());
		tipView.setText(Html.fromHtml(item.getArea()).toString().trim());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.certificate_exam_details);
		final Intent intent = getIntent();
		certName = intent.getStringExtra("certName");
		// Must run after certName is read from the intent, because the lookup is keyed on it.
		final ReferenceItem item = getExamDetail();
		showExamDetail(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("CertificateExamDetailsActivity");
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("CertificateExamDetailsActivity");
		f.b(this);
	}
}
