/*
 * Reacts to a new spinner selection in Fragment2: it turns the selected label into a category id,
 * puts the items filtered by that id into the list and then closes the soft keyboard.
 */
package com.jalnotra.projects.education.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import java.util.List;

class CategorySelectListener implements
		android.widget.AdapterView.OnItemSelectedListener {
	final Fragment2 fragment;

	CategorySelectListener(Fragment2 fragment) {
		this.fragment = fragment;
	}

	/**
	 * Also fires for the spinner's first selection; the keyboard is hidden with the spinner's
	 * window token after the adapter is updated.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		fragment.showAllItems();
		int categoryId = fragment.getCategoryId(fragment.categorySpinner.getSelectedItem().toString());
		Log.i("certificateList", categoryId + "--"
				+ fragment.categorySpinner.getSelectedItem().toString());
		List result = fragment.filterByCategory(categoryId);
		fragment.updateAdapter(result);

		// 隐藏键盘
		((InputMethodManager) fragment.getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(parent
				.getWindowToken(), 0);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
