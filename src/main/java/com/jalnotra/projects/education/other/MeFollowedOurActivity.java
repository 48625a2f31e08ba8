/*
 * Shows the follow-us layout, closes on its return handler, and calls f with the class name and
 * the activity in onResume and onPause.
 */
package com.jalnotra.projects.education.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.b.a.f;
import com.jalnotra.projects.education.R;

/***
 * 关注我们
 *
 */
public class MeFollowedOurActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_followed_our);
	}

	public void me_followed_our_ret(View v)
	{
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("MeFollowedOurActivity");
		f.b(MeFollowedOurActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("MeFollowedOurActivity");
		f.a(MeFollowedOurActivity.this);
	}

}
