package com.jalnotra.projects.education.page;

import android.widget.AbsListView;

class RecommendScrollListener implements AbsListView.OnScrollListener {

	final CertRecommendView owner;

	RecommendScrollListener(CertRecommendView owner) {
		this.owner = owner;
	}

	/**
	 * Passes the first visible position on to the list on every scroll.
	 */
	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
		owner.listView.setFirstItemIndex(paramInt1);
	}

	/**
	 * While flinging, the adapter is set to cache only; idle or touch scrolling turns that off.
	 * Every state change redraws the rows so they follow the new mode.
	 */
	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		switch (paramInt) {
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
		owner.adapter.notifyDataSetChanged();
	}
}
