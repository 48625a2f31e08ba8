/*
 * Ends the cache-clearing flow: a message whose what equals activity.cacheCleaned hides the
 * progress layout and shows a success toast, and any other message is ignored.
 */
package com.jalnotra.projects.education.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jalnotra.projects.education.R;

class SoftSettingHandler extends Handler {
	final SoftSettingActivity activity;

	SoftSettingHandler(SoftSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == activity.cacheCleaned) {
			activity.progressLayout.setVisibility(View.GONE);
			Toast.makeText(activity, R.string.clear_cache_success,
					Toast.LENGTH_SHORT).show();
		}
	}

}
