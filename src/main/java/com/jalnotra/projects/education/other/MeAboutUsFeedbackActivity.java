/*
 * Shows the feedback form and, on submit, checks network availability first. If a network is
 * available, it starts FeedbackSubmitTask with the content and email fields in that order and
 * closes the screen. If not, it only shows a toast asking the user to check the connection.
 * onResume and onPause call f with the class name and the activity, in mirrored order.
 */
package com.jalnotra.projects.education.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.update.LoadingDialog;

/***
 * 反馈
 */
public class MeAboutUsFeedbackActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.me_about_us_feedback);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Closes the form without sending anything.
	 */
	public void me_about_us_feedback_ret(View v) {
		finish();

	}

	public void me_about_us_feedback_success(View v){
		if(LoadingDialog.isNetworkAvailable(MeAboutUsFeedbackActivity.this)) {
			Toast.makeText(MeAboutUsFeedbackActivity.this, R.string.email_tips,Toast.LENGTH_SHORT).show();
			//获取控件
			EditText content=(EditText)findViewById(R.id.feedback_content);
			EditText email=(EditText)findViewById(R.id.email_edit);
			//调用异步任务
			new FeedbackSubmitTask(MeAboutUsFeedbackActivity.this)
			        .execute(content.getText().toString(), email.getText().toString());
			// The screen closes right after the task starts, so the user sees only the earlier tip
			// toast and never the server's reply.
			this.finish();
		}else{
			Toast.makeText(MeAboutUsFeedbackActivity.this, "请检查网络连接是否正常",Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		f.a("MeAboutUsFeedbackActivity");
		f.b(MeAboutUsFeedbackActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("MeAboutUsFeedbackActivity");
		f.a(MeAboutUsFeedbackActivity.this);
	}

}
