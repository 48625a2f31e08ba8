/*
 * Reports each scroll position to the refresh list and switches the adapter's cache-only mode with
 * the scroll state: on during a fling, off when idle or touch-scrolling.
 */
package com.jalnotra.projects.education.page;

import android.widget.AbsListView;

class RecommendScrollListener implements AbsListView.OnScrollListener {

	final CertRecommendView owner;

	RecommendScrollListener(CertRecommendView owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		owner.listView.setFirstItemIndex(firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			owner.adapter.setCacheOnly(false);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			owner.adapter.setCacheOnly(false);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			owner.adapter.setCacheOnly(true);
			break;
		}
		// Redraws after every state change so rows rebind under the new mode, including when a
		// fling settles to idle.
		owner.adapter.notifyDataSetChanged();
	}
}
