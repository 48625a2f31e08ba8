/*
 * Handles a tap on a row of Fragment2's certificate list: it opens CertificateDetailsActivity with
 * the row's name, then passes a map of that name, the current search text and the selected
 * category, with the event name scanCertInCertList, to f.a.
 */
package com.jalnotra.projects.education.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.CertificateDetailsActivity;

import java.util.HashMap;
import java.util.Map;

class CertItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final Fragment2 fragment;

	CertItemClickListener(Fragment2 fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every row view must contain a TextView with id cert_name, otherwise findViewById gives
		// null and the getText calls below throw.
		TextView txtCertName = (TextView) view
				.findViewById(R.id.cert_name);

		Intent intent = new Intent();
		intent.putExtra("certName", txtCertName.getText());
		intent.setClass(fragment.getActivity(), CertificateDetailsActivity.class);
		fragment.getActivity().startActivity(intent);
		Map map=new HashMap();
		map.put("CertificateName", txtCertName.getText().toString());
		map.put("CertificateNameInSearchView",fragment. searchView.getQuery().toString());
		map.put("CertificateType",fragment.categorySpinner.getSelectedItem().toString());
		f.a(fragment.getActivity(),"scanCertInCertList",map);
	}
}
