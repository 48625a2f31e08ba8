/*
 * Handles a tap in the selection list. With a network available it stores the row's text as the
 * application's city, toasts that text and starts the profession load; without a network it only
 * toasts the no-network message.
 */
package com.jalnotra.projects.education.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.update.LoadingDialog;

class MeSelectProfessionItemClickListener implements AdapterView.OnItemClickListener
{
	final MeSelecteProfessionActivity meSelectActivity;
	
	MeSelectProfessionItemClickListener(MeSelecteProfessionActivity meSelectActivity)
	{
	    this.meSelectActivity = meSelectActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
        if (LoadingDialog.isNetworkAvailable(this.meSelectActivity))
        {
            // The row must contain a TextView with the platform id text1, as Android's built-in
            // simple list item layouts do.
            TextView textView = (TextView)view.findViewById(android.R.id.text1);
            this.meSelectActivity.app.setCity(textView.getText().toString());
            Toast.makeText(this.meSelectActivity, 
                textView.getText(), Toast.LENGTH_SHORT).show();
            this.meSelectActivity.startProfessionLoad();
        }else
        {
            Toast.makeText(this.meSelectActivity, R.string.app_no_net, Toast.LENGTH_SHORT).show();
        }
	}
}
