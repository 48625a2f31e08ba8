/*
 * Re-filters Fragment2's list by name on every change of the search text; submitting adds nothing.
 */
package com.jalnotra.projects.education.fragment;

import android.widget.SearchView;

import java.util.List;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	final Fragment2 fragment;

	SearchQueryListener(Fragment2 fragment) {
		this.fragment = fragment;
	}

	public boolean onQueryTextChange(String query) {
		List result = fragment.searchByName(query);
		fragment.updateAdapter(result);
		// Returning false keeps SearchView's default handling.
		return false;
	}

	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
