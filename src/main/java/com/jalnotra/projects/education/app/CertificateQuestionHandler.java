/*
 * Links the question list's local load to its network refresh on the main thread. Message 0 copies
 * questionMaps into adapterItems, redraws the list, then starts CertificateQuestionLoadTask to
 * fetch newer questions.
 */
package com.jalnotra.projects.education.app;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class CertificateQuestionHandler extends Handler
{
	final CertificateQuestionActivity questionActivity;
	
	CertificateQuestionHandler(CertificateQuestionActivity questionActivity)
	{
		this.questionActivity = questionActivity;
	}

	public void handleMessage(Message msg)
	{
		Log.i("lihua","第四步");
		if (msg.what == 0)
		{
			this.questionActivity.adapterItems.clear();
			this.questionActivity.adapterItems
					.addAll(this.questionActivity.questionMaps);
			this.questionActivity.adapter.notifyDataSetChanged();
			new CertificateQuestionLoadTask(this.questionActivity).execute();
		}
	}
}
