/*
 * Settings screen. onCreate opens the "client_preferences" store, which is separate from
 * MainApplication's "Certificate" store. It then adds a ToggleSwitch to the option list, and
 * NotificationSwitchListener receives the switch's changes. cleanCache shows the progress overlay
 * and runs CleanCacheThread, and cleanHandler, built with this activity, is paired with the
 * cacheCleaned message code. Other handlers open MeCompetitiveAppActivity or
 * MeFollowedOurActivity, or close this screen.
 */
package com.jalnotra.projects.education.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.adapter.ToggleSwitch;
import com.jalnotra.projects.education.other.MeCompetitiveAppActivity;
import com.jalnotra.projects.education.other.MeFollowedOurActivity;

public class SoftSettingActivity extends Activity implements View.OnClickListener{

	private ToggleSwitch switchView;
	SharedPreferences prefs;
	RelativeLayout progressLayout;
	final int cacheCleaned = 0;
	
	@SuppressLint("HandlerLeak")
	Handler cleanHandler = new SoftSettingHandler(this);

	private LinearLayout optionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_me_soft_setting);
		prefs = getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
		optionList = (LinearLayout) findViewById(R.id.soft_list);
		progressLayout = (RelativeLayout)findViewById(R.id.progressLayout);
		switchView = new ToggleSwitch(this);
		switchView.setOnCheckedChangeListener(new NotificationSwitchListener(this));
		// The switch is built in code and appended after the views already in the layout's option
		// list.
		optionList.addView(switchView);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		f.b("SoftSettingActivity");
		f.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		f.a("SoftSettingActivity");
		f.b(this);
	}
	
	public void cleanCache(View view){
		// The overlay is made visible before the thread starts, so it shows from the start of the
		// cleaning run.
		progressLayout.setVisibility(View.VISIBLE);
		new CleanCacheThread(this).start();
	}

	@Override
	public void onClick(View view) {
	}
	
	//为我的返回按钮提供响应式
	public void me_soft_set_ret(View view){
		finish();
	}
	
	
	public void me_competitive_app_click(View view){
		Intent intent = new Intent(this,MeCompetitiveAppActivity.class);
		startActivity(intent);
	}

	public void me_followed_our(View view) {
		Intent intent = new Intent(SoftSettingActivity.this, MeFollowedOurActivity.class);
		startActivity(intent);
	}
	
}
