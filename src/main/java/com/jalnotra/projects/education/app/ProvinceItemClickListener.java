/*
 * Handles a tap on a province row. When the network is available, it stores the row's text as the
 * app's province, shows that text in a toast, opens the profession selection screen and finishes
 * this one. Otherwise it only shows a network warning toast and stays on this screen.
 */
package com.jalnotra.projects.education.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotra.projects.education.update.LoadingDialog;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final MeSelecteProvinceActivity activity;
	
	ProvinceItemClickListener(MeSelecteProvinceActivity mSelecteProvinceActivity) {
		this.activity = mSelecteProvinceActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (LoadingDialog.isNetworkAvailable(activity)) {
			TextView textView = (TextView) view.findViewById(android.R.id.text1);
			activity.app.setProvince(textView.getText().toString());
			Toast.makeText(activity, textView.getText(),
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity,
					MeSelecteProfessionActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity, "请检查网络连接是否正常",
					Toast.LENGTH_SHORT).show();
		}
	}
}
