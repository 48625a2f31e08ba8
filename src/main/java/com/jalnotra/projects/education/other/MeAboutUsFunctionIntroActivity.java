/*
 * Shows the function-introduction layout, closes on its return handler, and calls f with the class
 * name and the activity in onResume and in onPause, in mirrored order.
 */
package com.jalnotra.projects.education.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.b.a.f;
import com.jalnotra.projects.education.R;

/*
 * 功能简介
 */
public class MeAboutUsFunctionIntroActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.me_about_us_function_intro);
		super.onCreate(savedInstanceState);
	}

	public void me_about_us_function_intro_ret(View v)
	{
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("MeAboutUsFunctionIntroActivity");
		f.b(MeAboutUsFunctionIntroActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("MeAboutUsFunctionIntroActivity");
		f.a(MeAboutUsFunctionIntroActivity.this);
	}

}
