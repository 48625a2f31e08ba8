/*
 * Saves the notification switch state: each check change writes the boolean under
 * SETTINGS_NOTIFICATION_ENABLED in the activity's preferences and commits it synchronously.
 */
package com.jalnotra.projects.education.app;

import com.jalnotra.projects.education.adapter.OnCheckedChangeListener;

class NotificationSwitchListener implements OnCheckedChangeListener {

	final SoftSettingActivity activity;
	
	NotificationSwitchListener(SoftSettingActivity softSettingActivity) {
		this.activity = softSettingActivity;
	}

	@Override
	public void onCheckedChanged(boolean isChecked) {
		activity.prefs
		.edit()
		.putBoolean(
				"SETTINGS_NOTIFICATION_ENABLED",
				isChecked)
		.commit();  
	}

}
