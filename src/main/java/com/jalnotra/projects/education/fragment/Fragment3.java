/*
 * Shows up to three of the latest certifications as tappable rows. Each time the fragment starts
 * it looks up its views through the host activity and reloads the list from CertificationDao into
 * the shared IconCache.latestCerts. It then fills the rows and attaches one shared
 * Fragment3ClickListener, which reads the name fields back to open the details screen.
 */
package com.jalnotra.projects.education.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.model.ReferenceItem;
import com.jalnotra.projects.education.util.IconCache;

public  class Fragment3 extends Fragment
{
	/**
	 * Package-private so Fragment3ClickListener can read the displayed name of the tapped row.
	 */
	TextView firstCertName, secondCertName,thirdCertName;
	private LinearLayout firstItemLayout,secondItemLayout,thirdItemLayout,certContainer;
	private View.OnClickListener itemClickListener = new Fragment3ClickListener(this);
	private void populateCerts() {
		// Replaces the static list on every call, so other readers of IconCache.latestCerts see
		// what this fragment loaded last; every element must be a ReferenceItem or the casts below
		// throw ClassCastException.
		IconCache.latestCerts = new CertificationDao(this.getActivity()).getLatestCertifications();


		TextView[] certNames = new TextView[]{firstCertName, secondCertName, thirdCertName};
		LinearLayout[] itemLayouts = new LinearLayout[]{firstItemLayout, secondItemLayout, thirdItemLayout};
		// Three slots are matched against the list size: with 0 items the container is hidden;
		// with 2 items slots 0 and 1 are filled and shown and slot 2 is hidden; with 5 items only
		// the first three are shown.
		if(IconCache.latestCerts.size() == 0){
			certContainer.setVisibility(View.GONE);
		}else if(IconCache.latestCerts.size()!=0 && certNames.length >= IconCache.latestCerts.size()){
			certContainer.setVisibility(View.VISIBLE);
			for(int i=0;i<IconCache.latestCerts.size();i++){
				certNames[i].setText(((ReferenceItem) IconCache.latestCerts.get(i)).getName());
				itemLayouts[i].setVisibility(View.VISIBLE);
				itemLayouts[i].setOnClickListener(itemClickListener);
			}
			for(int i=IconCache.latestCerts.size(); i<certNames.length; i++){
				itemLayouts[i].setVisibility(View.GONE);
			}
		}else if(certNames.length < IconCache.latestCerts.size()){
			certContainer.setVisibility(View.VISIBLE);
			for(int i=0;i<certNames.length;i++){
				certNames[i].setText(((ReferenceItem) IconCache.latestCerts.get(i)).getName());
				itemLayouts[i].setVisibility(View.VISIBLE);
				itemLayouts[i].setOnClickListener(itemClickListener);
			}
		}
	}

	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_3,null);
	}

	public void onPause() {
		super.onPause();
		f.b("Fragment3");
	}

	public void onResume() {
		super.onResume();
		f.a("Fragment3");
	}

	@Override
	public void onStart() {
		firstCertName = (TextView)this.getActivity().findViewById(R.id.firstCertName);
		secondCertName = (TextView)this.getActivity().findViewById(R.id.secondCertName);
		thirdCertName = (TextView)this.getActivity().findViewById(R.id.thirdCertName);
		firstItemLayout = (LinearLayout)this.getActivity().findViewById(R.id.firstCertItem);
		secondItemLayout = (LinearLayout)this.getActivity().findViewById(R.id.secondCertItem);
		thirdItemLayout = (LinearLayout)this.getActivity().findViewById(R.id.thirdCertItem);
		certContainer = (LinearLayout)this.getActivity().findViewById(R.id.certContainer);
		populateCerts();
		super.onStart();
	}
	
}
