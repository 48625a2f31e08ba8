/*
 * Records whether a one-time guide has been shown, as a boolean per key in the application's
 * shared preferences. Both methods cast the Application to MainApplication.
 */
package com.jalnotra.projects.education.util;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalnotra.projects.education.app.MainApplication;

public class GuidePrefs {
	public static boolean shouldShowGuide(Application app, String key) {
		MainApplication mainApp = (MainApplication) app;
		// Missing keys default to true, so each guide counts as unseen until it is marked.
		return mainApp.getPrefs().getBoolean(key, true);
	}

	public static void markGuideShown(Application app, String key) {
		MainApplication mainApp = (MainApplication) app;
		SharedPreferences prefs = mainApp.getPrefs();
		// commit() writes to storage before returning, so the next shouldShowGuide call already
		// sees false.
		prefs.edit().putBoolean(key, false).commit();
	}
}
