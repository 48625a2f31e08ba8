/*
 * Splash screen: reads whether this is the first use and schedules WelcomeStartupRunnable to run
 * one second after creation.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.jalnotra.projects.education.R;

public class WelcomeActivity extends Activity
{
	private final String logTag="WelcomeActivity"; 
	MainApplication application;
	boolean firstUse;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		this.application = (MainApplication) getApplication();
		// Defaults to true, so an install without the stored flag counts as first use.
		firstUse = this.application.getPrefs().getBoolean("FirstUse_v111", true);
		com.b.a.f.a(5000L);
        com.b.a.f.a(false);
        com.b.a.f.c(this);
        // The Handler is created on the main thread in onCreate, so the runnable runs there after
        // 1000 ms and receives this activity.
        new Handler().postDelayed(new WelcomeStartupRunnable(this), 1000L);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.f.b(logTag);
		com.b.a.f.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.f.a(logTag);
		com.b.a.f.b(this);
	}
}
