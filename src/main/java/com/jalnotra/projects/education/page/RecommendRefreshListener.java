/*
 * On pull-to-refresh, requests the first page again with begin 0, limit 6 and append false, the
 * same request the handler sends at startup.
 */
package com.jalnotra.projects.education.page;

import com.jalnotra.projects.education.view.RefreshListener;

class RecommendRefreshListener implements RefreshListener {
	final CertRecommendView owner;

	RecommendRefreshListener(CertRecommendView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		new RecommendLoadTask(owner).execute(new Object[] {
				Integer.valueOf(0),
				Integer.valueOf(owner.REFRESH_PAGE_SIZE),
				Boolean.valueOf(false) });
	}
}
