/*
 * Lists three other apps and opens a fixed download link for each through an ACTION_VIEW intent.
 * The return handler closes the screen. onResume and onPause call f with the class name and the
 * activity in mirrored order, as the other screens do.
 */
package com.jalnotra.projects.education.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.b.a.f;
import com.jalnotra.projects.education.R;

/*
 * 竞品
 */
public class MeCompetitiveAppActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_competitive_app);
	}

	public void me_competitive_app_ret(View v)
	{
		finish();
	}

	public void one_download(View v)
	{
		// Leaves the download to whatever app handles this link, usually a browser; startActivity
		// throws ActivityNotFoundException if no app can view it.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://gdown.baidu.com/data/wisegame/6dd36f4e35d291a9/kechenggezi_67.apk"));
		startActivity(i);
	}

	public void two_download(View v)
	{
		Intent i = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://gdown.baidu.com/data/wisegame/d9887c79fe25b7d4/zhihu_169.apk"));
		startActivity(i);
	}

	public void three_download(View v)
	{
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://evernotecdn-a.akamaihd.net/android/yinxiang/com.evernote.yinxiang.AM_584.all.1071.apk"));
		startActivity(i);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("MeCompetitiveAppActivity");
		f.b(MeCompetitiveAppActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("MeCompetitiveAppActivity");
		f.a(MeCompetitiveAppActivity.this);
	}

}
