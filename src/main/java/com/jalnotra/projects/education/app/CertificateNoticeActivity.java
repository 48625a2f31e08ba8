/*
 * Shows the application notice for the certificate named by the "certName" intent extra. onCreate
 * fetches one ReferenceItem through CertificationDao.getApplyInfo. showNotice logs one field and
 * then writes four of the item's fields, with HTML markup stripped, into four text views.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.model.ReferenceItem;

	/**
	 * 要从主activity传过来的certificatename，根据这个certificatename和从数据库读取的应考通知，显示出来
	 */

	public class CertificateNoticeActivity extends Activity {

	// 显示应考通知的四个控件
	private TextView noticeTitleView;
	private TextView noticeBodyView;
	private TextView noticeDateView;
	/**
	 * The views are assigned in showNotice, so they stay null until onCreate has run it.
	 */
	private TextView noticeSourceView;

	// certificateName for use the query
	private String certName;

	public void cetificate_notice_ret(View v) {
		this.finish();
	}

	/**
	 * Each call builds a new DAO and queries by certName, so certName must already be set from the
	 * intent.
	 */
	private ReferenceItem getNotice() {
		return new CertificationDao(this).getApplyInfo(certName);
	}

	private void showNotice(ReferenceItem item) {
		noticeTitleView = (TextView) findViewById(R.id.certificate_notice_title_textView);
		noticeBodyView = (TextView) findViewById(R.id.certificate_notice_body_textView);
		noticeDateView = (TextView) findViewById(R.id.certificate_notice_date_textView);
		noticeSourceView = (TextView) findViewById(R.id.certificate_notice_source_textView);

		// Appending "" turns a null issuer into the text "null" for the log. It does not protect
		// the Html.fromHtml calls below.
		Log.i("notice", item.getIssuer() + "");

		// The order is issuer to the title view, source to the body view, version to the date view
		// and subject to the source view. Each goes through Html.fromHtml, toString and trim, so
		// only trimmed plain text is shown.
		noticeTitleView.setText(Html.fromHtml(item.getIssuer()).toString().trim());
		noticeBodyView.setText(Html.fromHtml(item.getSource()).toString().trim());
		noticeDateView.setText(Html.fromHtml(item.getVersion()).toString().trim());
		noticeSourceView.setText(Html.fromHtml(item.getSubject()).toString().trim());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.certificate_notice);
		// 得到certName
		final Intent intent = getIntent();
		certName = intent.getStringExtra("certName");
		// 得到应考通知信息
		final ReferenceItem item = getNotice();
		// 显示应考通知信息
		showNotice(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("CertificateNoticeActivity");
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("CertificateNoticeActivity");
		f.b(this);
	}

}
