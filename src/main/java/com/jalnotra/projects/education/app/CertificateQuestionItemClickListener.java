/*
 * Opens the question detail screen for a tapped row, passing the row's text under the "question"
 * extra.
 */
package com.jalnotra.projects.education.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalnotra.projects.education.R;

class CertificateQuestionItemClickListener  implements AdapterView.OnItemClickListener
{
	final CertificateQuestionActivity questionActivity;
	CertificateQuestionItemClickListener(CertificateQuestionActivity questionActivity)
	{
		this.questionActivity = questionActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The text comes from the clicked row's own view, not from the adapter data, so it is
		// whatever the row currently displays; position and id are not used.
		TextView textView=(TextView)view.findViewById(R.id.question_item_textView);
		Intent intent=new Intent();
		intent.putExtra("question", textView.getText());
		intent.setClass(questionActivity, CertificateQuestionDetailActivity.class);
		questionActivity.startActivity(intent);	
	}
}
