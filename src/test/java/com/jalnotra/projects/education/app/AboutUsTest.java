/*
 * Tests AboutUsActivity and the screens it opens, each starting from a newly registered user's
 * main screen. They cover the version label, the link screens and the store rating intent, and
 * feedback both offline and delivered to the Backend server. The version check is tested through
 * declining, a download that fails because the server is stopped, and a download that succeeds,
 * plus the case where the installed version code already matches the server's.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.other.MeAboutUsFeedbackActivity;
import com.jalnotra.projects.education.other.MeAboutUsFunctionIntroActivity;
import com.jalnotra.projects.education.other.MeAboutUsPrivacyPolicyActivity;

import backend.Backend;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AboutUsTest extends AppTest {

	static AboutUsActivity about() {
		// The about screen is reached from MainActivity, so a registration comes first.
		register("北京", "法学").aboutUsClick(null);
		return next(AboutUsActivity.class);
	}

	static Intent started() {
		// Uses up the next started intent; null when none is queued.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The update dialog the screen shows, null while it shows none. */
	static AlertDialog dialog(AboutUsActivity about) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Dialogs shown earlier stay in the list, so only a showing AlertDialog counts. Its
			// context is a wrapper, hence the base-context comparison with this activity.
			if (dialog instanceof AlertDialog && dialog.isShowing()
					&& ((ContextWrapper) dialog.getContext()).getBaseContext() == about) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	@Test
	public void aboutShowsVersionAndOpensItsScreens() {
		AboutUsActivity about = about();
		assertEquals("51考证助手 v1.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
		about.activity_about_us_function_intro(null);
		next(MeAboutUsFunctionIntroActivity.class).me_about_us_function_intro_ret(null);
		about.our_privacy_olicy(null);
		MeAboutUsPrivacyPolicyActivity policy = next(MeAboutUsPrivacyPolicyActivity.class);
		policy.me_about_us_privacy_policy_ret(null);
		assertTrue(policy.isFinishing());
		about.activity_about_us_grade(null);
		Intent rate = started();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.jalnotra.projects.education", rate.getDataString());
		// With activity checking on, startActivity throws when no app resolves the intent. The
		// screen must absorb that, since the second tap starts nothing and the test goes on.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app
		about.activity_about_us_grade(null);
		assertNull(started());
		about.me_about_us_ret(null);
		assertTrue(about.isFinishing());
	}

	@Test
	public void feedbackReachesBackendAndOfflineKeepsText() {
		about().activity_about_us_feedback(null);
		MeAboutUsFeedbackActivity feedback = next(MeAboutUsFeedbackActivity.class);
		EditText content = feedback.findViewById(R.id.feedback_content);
		content.setText("希望增加考试提醒");
		((EditText) feedback.findViewById(R.id.email_edit)).setText("student@example.com");
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Saved so that the test can go back online after offline() clears it.
		NetworkInfo network = cm.getActiveNetworkInfo();
		offline();
		// Offline, the screen toasts, stays open and keeps the typed text.
		feedback.me_about_us_feedback_success(null);
		assertEquals("请检查网络连接是否正常", toast());
		assertFalse(feedback.isFinishing());
		assertEquals("希望增加考试提醒", content.getText().toString());

		shadowOf(cm).setActiveNetworkInfo(network);
		feedback.me_about_us_feedback_success(null);
		assertTrue(feedback.isFinishing());
		String[] sent = { "希望增加考试提醒", "student@example.com" };
		idleUntil(() -> {
			// The server thread appends to Backend.feedback, so reads lock it. An entry matches
			// when it is the content and email pair in that order.
			synchronized (Backend.feedback) {
				return Backend.feedback.stream().anyMatch(f -> Arrays.equals(sent, f));
			}
		});
	}

	@Test
	public void versionCheckOffersUpdateThatDownloadsAndOpens() {
		AboutUsActivity about = about();
		View progress = about.findViewById(R.id.progrssbar);
		about.versionCheck(null);
		// The progress bar shows at once and is hidden when the check's reply arrives.
		assertEquals(View.VISIBLE, progress.getVisibility());
		idleUntil(() -> dialog(about) != null);
		assertEquals(View.GONE, progress.getVisibility());
		// The negative button only dismisses the dialog; nothing is downloaded.
		dialog(about).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idleUntil(() -> dialog(about) == null);

		about.versionCheck(null);
		idleUntil(() -> dialog(about) != null);
		Backend.stop(); // the download fails: nothing is handed to the installer
		dialog(about).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// settle waits for the download thread to end. The ProgressDialog it showed must then be
		// dismissed, and no install intent may have been started.
		settle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(started());
		// Restarts the server on the same port for the last round.
		Backend.main(new String[] { System.getProperty("http.proxyPort") });

		about.versionCheck(null);
		idleUntil(() -> dialog(about) != null);
		dialog(about).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits until the install intent is started once the download has finished.
		idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent open = started();
		File apk = new File(open.getData().getPath());
		// The file lands in external storage under update, the folder CleanCacheThread empties,
		// and holds the 22 bytes the server sent.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "update"), apk.getParentFile());
		assertEquals(22, apk.length());
		assertEquals("application/vnd.android.package-archive", open.getType());
	}

	@Test
	public void versionCheckOnLatestVersionToasts() throws Exception {
		// Sets the installed versionCode to the server's latest, so the check finds nothing newer.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2; // the backend's
		AboutUsActivity about = about();
		about.versionCheck(null);
		// Waits for the toast because the check runs off the main thread.
		idleUntil(() -> "当前是最新版本".equals(toast()));
		assertEquals(View.GONE, about.findViewById(R.id.progrssbar).getVisibility());
		assertEquals(null, dialog(about));
	}
}
