/*
 * Shows the title, date, author and HTML body of one cached entry, chosen by the "position" extra,
 * which defaults to 0. In the tip branch, ReferenceTipsClickListener handles four views and
 * ReferenceTipsLoadThread is started. Otherwise the collect button is hidden and
 * ReferenceTipsParseThread is started. The body is parsed with Html.fromHtml, kept in content, and
 * announced to handler with the contentReady code.
 */
package com.jalnotra.projects.education.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.util.IconCache;

/**
 * Shows one entry from IconCache. The "tip" extra of 0 reads from tips; any other value reads
 * from collectedTips.
 */
public class ReferenceTipsDetails extends Activity {
	private MainApplication app;
	int position;
	int uid;
	private int tipType;
	TextView contentView;
	/**
	 * Message code sent by loadDetailContent and loadTipContent once content holds parsed text.
	 */
	final int contentReady = 0;
	Spanned content;
	LinearLayout container;
	private TextView titleView;
	private TextView dateView;
	private TextView authorView;
	
	private void bindDetail() {
		// For collected entries the three views take getTitle, getPlace and getNote; position must
		// lie within collectedTips.
		titleView.setText(IconCache.collectedTips.get(position).getTitle());
		dateView.setText(IconCache.collectedTips.get(position).getPlace());
		authorView.setText(IconCache.collectedTips.get(position).getNote());
	}
	
	final void loadDetailContent() {
    	// content is assigned before the message is sent, so whatever handles contentReady reads
    	// the finished text.
    	content = Html.fromHtml(IconCache.collectedTips.get(position).getTime());
    	handler.sendEmptyMessage(contentReady);
    }
	
	private void bindTip() {
		// For tips the same three views take getDate, getLocation and getFee, and the body comes
		// from getLevel.
		titleView.setText(IconCache.tips.get(position).getDate());
		dateView.setText(IconCache.tips.get(position).getLocation());
		authorView.setText(IconCache.tips.get(position).getFee());
	}
	
	final void loadTipContent() {
    	content = Html.fromHtml(IconCache.tips.get(position).getLevel());
    	handler.sendEmptyMessage(contentReady);
    }
	@SuppressLint("HandlerLeak")
	private Handler handler = new ReferenceTipsHandler(this);
	
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_reference_tips_details);
		super.onCreate(savedInstanceState);
		//initial share sdk
		ShareSDK.initSDK(this);
		app = (MainApplication) this.getApplication();
		uid = app.getUid();
		Intent intent = getIntent();
		position = intent.getIntExtra("position", 0);
		// A missing "tip" extra gives -1, which takes the collectedTips branch.
		tipType = intent.getIntExtra("tip", -1);
		container = (LinearLayout) findViewById(R.id.tips_details_container);
		ImageButton collectButton = (ImageButton) findViewById(R.id.collect_layout_collect_cert);
		LinearLayout enroll = (LinearLayout)findViewById(R.id.category_details_enroll_introduce);
		LinearLayout fee = (LinearLayout)findViewById(R.id.category_details_fee_introduce);
		contentView = (TextView) findViewById(R.id.category_details_website_url);
		titleView = (TextView) findViewById(R.id.tips_details_title);
		dateView = (TextView) findViewById(R.id.tips_details_date);
		authorView = (TextView) findViewById(R.id.tips_details_author);
		// Only the tip branch wires click handlers, and one listener instance serves all four
		// views.
		if (tipType == 0){
			ReferenceTipsClickListener listener = new ReferenceTipsClickListener(this);
			collectButton.setOnClickListener(listener);
			contentView.setOnClickListener(listener);
			enroll.setOnClickListener(listener);
			fee.setOnClickListener(listener);
			bindTip();
			new ReferenceTipsLoadThread(this).start();
		} else {
			collectButton.setVisibility(View.GONE);
			bindDetail();
			new ReferenceTipsParseThread(this).start();
		}
	}
	
	protected void onDestroy(){
		//close the share sdk
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		f.b("ReferenceTipsDetails");
		f.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		f.a("ReferenceTipsDetails");
		f.b(this);
	}
	
	//返回按钮的点击响应
		public void reference_tips_details_ret_(View view){
			finish();
		}
}
