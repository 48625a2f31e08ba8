/*
 * Opens CertificateDetailsActivity for one of Fragment1's three certificate rows, passing the
 * tapped row's title text as the certName extra.
 */
package com.jalnotra.projects.education.fragment;

import android.content.Intent;
import android.view.View;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.CertificateDetailsActivity;

class CertClickListener implements View.OnClickListener{

	final Fragment1 fragment;

	CertClickListener(Fragment1 fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), CertificateDetailsActivity.class);
		// The clicked view's id picks the title: cert1_linearLayout1 sends firstTitleView's text,
		// layout2 the second, layout3 the third; any other id starts the activity with no
		// certName.
		switch(view.getId()){
		case R.id.cert1_linearLayout3:
			intent.putExtra("certName",fragment.thirdTitleView.getText());
			break;
		case R.id.cert1_linearLayout2:
			intent.putExtra("certName",fragment.secondTitleView.getText());
			break;
		case R.id.cert1_linearLayout1:
			intent.putExtra("certName",fragment.firstTitleView.getText());
			break;
		}
		fragment.getActivity().startActivity(intent);
	}
}
