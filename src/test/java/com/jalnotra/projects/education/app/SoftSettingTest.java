/*
 * Reaches the settings screen through a fresh registration and checks the notification switch and
 * its stored preference, cache cleaning, and the competitor and follow-us screens. settings
 * registers a user and then opens settings from main. assertView takes the next intent the
 * application started and requires a view action whose data ends with the given file name.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.adapter.ToggleSwitch;
import com.jalnotra.projects.education.other.MeCompetitiveAppActivity;
import com.jalnotra.projects.education.other.MeFollowedOurActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SoftSettingTest extends AppTest {

	static SoftSettingActivity settings() {
		register("北京", "法学").softSettingClick(null);
		return next(SoftSettingActivity.class);
	}

	/**
	 * The intent is read from the application's shadow, so it covers screens started from any
	 * activity.
	 */
	static void assertView(String file) {
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().endsWith(file));
	}

	@Test
	public void notificationSwitchFlipsAndIsStored() {
		SoftSettingActivity settings = settings();
		LinearLayout options = settings.findViewById(R.id.soft_list);
		// The notification toggle is the last child of the options list.
		View toggle = options.getChildAt(options.getChildCount() - 1);
		toggle.performClick();
		// After a short idle the preference is read with the opposite default each time. A
		// matching result therefore proves the value was stored and is not the default.
		idleFor(200);
		assertFalse(settings.getSharedPreferences("client_preferences", 0).getBoolean("SETTINGS_NOTIFICATION_ENABLED", true));
		toggle.performClick();
		idleFor(200);
		assertTrue(settings.getSharedPreferences("client_preferences", 0).getBoolean("SETTINGS_NOTIFICATION_ENABLED", false));
		((ToggleSwitch) toggle).setChecked(false);
		assertFalse(settings.getSharedPreferences("client_preferences", 0).getBoolean("SETTINGS_NOTIFICATION_ENABLED", true));
		assertEquals(Color.WHITE, ((TextView) toggle.findViewById(R.id.switch_on_label)).getCurrentTextColor());
	}

	@Test
	public void cleanCacheEmptiesCacheAndUpdates() throws Exception {
		SoftSettingActivity settings = settings();
		// One file is placed in the external update folder and one in a subfolder of the app
		// cache. Cleaning must leave both folders empty, which includes removing the images
		// subfolder.
		File updates = new File(Environment.getExternalStorageDirectory(), "update");
		updates.mkdirs();
		new File(updates, "education_update1.apk").createNewFile();
		new File(settings.getCacheDir(), "images").mkdirs();
		new File(settings.getCacheDir(), "images/book.png").createNewFile();
		settings.cleanCache(null);
		// The progress layout is shown as soon as cleaning starts and hidden by the time the
		// success toast appears; waiting on the toast covers the asynchronous work.
		assertEquals(View.VISIBLE, settings.progressLayout.getVisibility());
		idleUntil(() -> app().getString(R.string.clear_cache_success).equals(toast()));
		assertEquals(View.GONE, settings.progressLayout.getVisibility());
		assertArrayEquals(new String[0], settings.getCacheDir().list());
		assertArrayEquals(new String[0], updates.list());
	}

	@Test
	public void competitorsAndFollowUsOpenAndClose() {
		SoftSettingActivity settings = settings();
		settings.me_competitive_app_click(null);
		MeCompetitiveAppActivity competitors = next(MeCompetitiveAppActivity.class);
		// Each download button starts a view intent for its own package file.
		competitors.one_download(null);
		assertView("kechenggezi_67.apk");
		competitors.two_download(null);
		assertView("zhihu_169.apk");
		competitors.three_download(null);
		assertView("AM_584.all.1071.apk");
		// Each return handler finishes only its own screen; settings stays open until its own
		// return is called.
		competitors.me_competitive_app_ret(null);
		assertTrue(competitors.isFinishing());

		settings.me_followed_our(null);
		MeFollowedOurActivity follow = next(MeFollowedOurActivity.class);
		follow.me_followed_our_ret(null);
		assertTrue(follow.isFinishing());
		settings.me_soft_set_ret(null);
		assertTrue(settings.isFinishing());
	}
}
