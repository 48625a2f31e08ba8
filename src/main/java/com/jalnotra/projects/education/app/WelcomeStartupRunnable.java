/*
 * Runs startup work: DataCopier's copy, whose result is only logged, then routing. A first launch
 * opens the guide, clears FirstUse_v111 and resets uid to -1. A later launch opens registration
 * when uid is -1 and the main screen otherwise. The welcome activity then finishes.
 */
package com.jalnotra.projects.education.app;

import android.content.Intent;
import android.util.Log;

import com.jalnotra.projects.education.data.DataCopier;

class WelcomeStartupRunnable implements Runnable {
	final WelcomeActivity activity;

	WelcomeStartupRunnable(WelcomeActivity welcomeActivity) {
		this.activity = welcomeActivity;
	}

	@Override
	public void run() {
		if (new DataCopier(activity).copy()) {
			Log.i("WelcomeActivity", "拷贝成功");
		} else {
			Log.i("WelcomeActivity", "拷贝失败");
		}
		Intent intent = new Intent();
		if (activity.firstUse) {
			intent.setClass(activity, GuideActivity.class);
			activity.application.getPrefs()
					.edit().putBoolean("FirstUse_v111", false).commit();
			activity.application.getPrefs()
			.edit().putInt("uid", -1).commit();  
		} else {
			if (activity.application.getUid() == -1) {
				intent.setClass(activity, RegisterActivity.class);
			} else {
				intent.setClass(activity, MainActivity.class);
			}
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
