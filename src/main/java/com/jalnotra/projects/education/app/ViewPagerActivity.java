/*
 * Shows one certificate in three swipeable pages, with a radio group acting as tabs. onCreate
 * picks the certificate from IconCache.items by the "position" extra and writes its name and
 * CertificationDao summary into the views. It then hands the first page to CertTipView. Both the
 * page listener and the checked listener receive this activity, and the five certificate_*
 * handlers open detail screens for certName.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.adapter.ViewPagerAdapter;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.util.IconCache;
import com.jalnotra.projects.education.model.ReferenceItem;
import com.jalnotra.projects.education.page.CertTipView;

import java.util.ArrayList;

public class ViewPagerActivity extends Activity
{
	private String certName;
	boolean recommendPagePending;
	/**
	 * Holds the inflated pages in a fixed order: 0 tip, 1 summary, 2 other tips. onCreate and
	 * showDescription index into it by these positions.
	 */
	ArrayList pageViews;
	ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	RadioButton firstRadio;
	RadioButton secondRadio;
	RadioButton thirdRadio;
	private RadioGroup radioGroup;
	/**
	 * Index into IconCache.items taken from the "position" extra, defaulting to 0; it is also
	 * passed to CertTipView.
	 */
	int pos;

	private void initViews()
	{
		this.radioGroup = ((RadioGroup) findViewById(R.id.viewpager_select_group));
		this.firstRadio = ((RadioButton) findViewById(R.id.viewpager_select_details));
		this.secondRadio = ((RadioButton) findViewById(R.id.viewpager_select_outline));
		this.thirdRadio = ((RadioButton) findViewById(R.id.viewpager_select_policy));
		this.viewPager = ((ViewPager) findViewById(R.id.viewpager));
		LayoutInflater inflater = getLayoutInflater();
		this.pageViews = new ArrayList();
		this.pageViews.add(inflater.inflate(
				R.layout.fragment_viewpager_tip, null));
		this.pageViews.add(inflater.inflate(
				R.layout.fragment_viewpager_summary, null));
		this.pageViews.add(inflater.inflate(
				R.layout.fragment_viewpager_othertips, null));
		this.pagerAdapter = new ViewPagerAdapter(this.pageViews);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager
				.setOnPageChangeListener(new ViewPagerPageListener(this));
		this.radioGroup
				.setOnCheckedChangeListener(new ViewPagerCheckedListener(
						this));
	}

	private String loadDescription()
	{
		CertificationDao dao = new CertificationDao(this);
		return dao.getSummary(this.certName);
	}

	/**
	 * The description is parsed as HTML and reduced to plain text, so tags are dropped and outer
	 * whitespace trimmed before it is shown on page 2.
	 */
	private void showDescription(String description)
	{
		((TextView) findViewById(R.id.viewpager_select_prompt)).setText(this.certName);
		((TextView) ((View) this.pageViews.get(2))
				.findViewById(R.id.reference_description)).setText(Html.fromHtml(description)
				.toString().trim());
	}

	/**
	 * These public void handlers taking a View have the shape Android requires for methods named
	 * in a layout's onClick attribute. Each one starts its screen with the current certName under
	 * the "certName" extra.
	 */
	public void certificate_exam_details_imageView(View view){
		Intent i=new Intent(ViewPagerActivity.this, CertificateExamDetailsActivity.class);
		i.putExtra("certName", certName);
		startActivity(i);
	}
	
	public void certificate_exam_outline_textview(View view){
		Intent i=new Intent(ViewPagerActivity.this, CertificateExamOutlineActivity.class);
		i.putExtra("certName", certName);
		startActivity(i);
	}
	
	public void certificate_grade_imageView(View view){
		Intent i=new Intent(ViewPagerActivity.this, CertificateGradeActivity.class);
		i.putExtra("certName", certName);
		startActivity(i);
	}
	
	public void certificate_notice_imageView(View view){
		Intent i=new Intent(ViewPagerActivity.this, CertificateNoticeActivity.class);
		i.putExtra("certName", certName);
		startActivity(i);
	}
	
	public void certificate_question_imageView(View view){
		Intent i=new Intent(ViewPagerActivity.this, CertificateQuestionActivity.class);
		i.putExtra("certName", certName);
		startActivity(i);
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		this.recommendPagePending = true;
		// initViews must run before showDescription and CertTipView, because both read pageViews.
		initViews();
		Intent intent = getIntent();
		this.pos = intent.getIntExtra("position", 0);
		// certName must be set before loadDescription and showDescription, which both read it. A
		// position beyond the size of IconCache.items throws here.
		this.certName = ((ReferenceItem) IconCache.items.get(this.pos)).getName();
		showDescription(loadDescription());
		CertTipView certTipView = new CertTipView(this,
				(View) this.pageViews.get(0), this.pos);
		certTipView.initView();	
	}
	
	public void reference_viewpager_ret(View view){
		this.finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.f.b("ViewPagerActivity");
		com.b.a.f.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.f.a("ViewPagerActivity");
		com.b.a.f.b(this);
	}
}
