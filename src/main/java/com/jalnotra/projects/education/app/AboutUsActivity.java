/*
 * Shows the about screen for the app. onCreate underlines the privacy-policy link and labels the
 * version view with the installed version name, which getVersionName looks up. The public one-View
 * methods are click handlers: three open the feedback, feature-introduction and privacy-policy
 * screens, one asks an app store to show this package, one closes the screen, and versionCheck
 * shows the version and starts an update check through LoadingDialog.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.other.MeAboutUsFeedbackActivity;
import com.jalnotra.projects.education.other.MeAboutUsFunctionIntroActivity;
import com.jalnotra.projects.education.other.MeAboutUsPrivacyPolicyActivity;
import com.jalnotra.projects.education.update.LoadingDialog;

public class AboutUsActivity extends Activity {

	/**
	 * Assigned only when versionCheck runs, so it stays null until that handler is first invoked.
	 */
	TextView versionView;// 版本号显示View

	/**
	 * Looks up the hard-coded package name rather than context.getPackageName(). If the lookup
	 * throws NameNotFoundException, the initial empty string is returned, so callers print a bare
	 * " v" with no number after it.
	 */
	private String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					"com.jalnotra.projects.education", 0);
			versionName = info.versionName;

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return versionName;
	}

	public void activity_about_us_feedback(View v) {
		// 意見反馈
		final Intent intent = new Intent(AboutUsActivity.this,
				MeAboutUsFeedbackActivity.class);
		startActivity(intent);
	}

	public void activity_about_us_function_intro(View v) {
		// 功能介绍
		final Intent intent = new Intent(AboutUsActivity.this,
				MeAboutUsFunctionIntroActivity.class);
		startActivity(intent);
	}

	public void activity_about_us_grade(View v) {
		// 评价打分
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// The flag starts the store screen as a new task rather than stacking it on this screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void me_about_us_ret(View v) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		TextView privacyPolicyView = (TextView) findViewById(R.id.our_privacy_olicy);
		// setFlags replaces the whole flag set rather than adding to it, so other paint flags such
		// as anti-aliasing are cleared and only underlining remains.
		privacyPolicyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		String versionStr = this.getVersionName(this);
		TextView appVersionView = (TextView) findViewById(R.id.app_version);
		appVersionView.setText("51考证助手" + " v" + versionStr);

	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("AboutUsActivity");
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("AboutUsActivity");
		f.b(this);
	}

	public void our_privacy_olicy(View v) {
		final Intent intent = new Intent(AboutUsActivity.this,
				MeAboutUsPrivacyPolicyActivity.class);
		startActivity(intent);

	}

	public void versionCheck(View v) {
		String versionStr = this.getVersionName(this);
		versionView = (TextView) findViewById(R.id.about_us_verion_view);
		versionView.setText("版本为：v" + versionStr);

		// A new dialog is created on every tap; the second constructor argument is passed through
		// as false.
		new LoadingDialog(AboutUsActivity.this, false).checkUpdate();

	}
}
