/*
 * Shows the privacy policy layout; its back handler finishes the activity. onResume calls f.a with
 * the screen's name and f.b with the activity, and onPause makes the mirrored calls, f.b with the
 * name and f.a with the activity.
 */
package com.jalnotra.projects.education.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.b.a.f;
import com.jalnotra.projects.education.R;

/*
 * 隐私政策
 */
public class MeAboutUsPrivacyPolicyActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_about_us_privacy_policy);
		super.onCreate(savedInstanceState);
	}

	public void me_about_us_privacy_policy_ret(View v)
	{
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("MeAboutUsPrivacyPolicyActivity");
		f.b(MeAboutUsPrivacyPolicyActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("MeAboutUsPrivacyPolicyActivity");
		f.a(MeAboutUsPrivacyPolicyActivity.this);
	}

}
