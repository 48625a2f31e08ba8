/*
 * Applies a finished load to Fragment1 when message 0 arrives: it copies displayList into
 * referenceList, notifies the adapter and toggles the catalogLayout scroll view.
 */
package com.jalnotra.projects.education.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;

import com.jalnotra.projects.education.R;

class ListUpdateHandler extends Handler {
	final Fragment1 fragment;

	ListUpdateHandler(Fragment1 fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			fragment.referenceList.clear();
			fragment.referenceList.addAll(fragment.displayList);
			fragment.adapter.notifyDataSetChanged();
			ScrollView scroll= (ScrollView)fragment.getActivity().findViewById(R.id.catalogLayout);
			// With no results the catalog view is shown with related titles loaded; otherwise it
			// is hidden.
			if(fragment.referenceList.isEmpty()){
				fragment.loadRelatedTitles();
				scroll.setVisibility(View.VISIBLE);
			}else{
				scroll.setVisibility(View.GONE);
			}
		}
	}

}
