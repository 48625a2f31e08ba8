/*
 * Loads the stored questions off the main thread and passes their names to showQuestions. It then
 * sends message 0 so the handler fills the adapter and starts the network refresh.
 */
package com.jalnotra.projects.education.app;

import android.util.Log;

class CertificateQuestionLoadThread extends Thread
{
	final CertificateQuestionActivity questionActivity;
	
	CertificateQuestionLoadThread(CertificateQuestionActivity questionActivity)
	{
		this.questionActivity = questionActivity;
	}
	
	public void run()
	{
		this.questionActivity.loadQuestions();
		this.questionActivity.showQuestions(this.questionActivity.questionNames);
		this.questionActivity.handler.sendEmptyMessage(0);
		Log.i("lihua", "第一步");
	}
}
