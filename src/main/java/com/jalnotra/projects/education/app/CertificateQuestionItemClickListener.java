package com.jalnotra.projects.education.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalnotra.projects.education.R;

/**
 * Opens the detail screen for the tapped FAQ row.
 */
class CertificateQuestionItemClickListener  implements AdapterView.OnItemClickListener
{
	final CertificateQuestionActivity questionActivity;
	CertificateQuestionItemClickListener(CertificateQuestionActivity paramCertificateQuestionActivity)
	{
		this.questionActivity = paramCertificateQuestionActivity;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		TextView textView=(TextView)paramView.findViewById(R.id.question_item_textView);
		Intent localIntent=new Intent();
		// Passes the row's visible question text, not an id, so the detail screen gets only what
		// the row shows.
		localIntent.putExtra("question", textView.getText());
		localIntent.setClass(questionActivity, CertificateQuestionDetailActivity.class);
		questionActivity.startActivity(localIntent);	
	}
}
