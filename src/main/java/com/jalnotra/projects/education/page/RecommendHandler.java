/*
 * Publishes the buffered rows on message 0. While the application's initialized flag is set, it
 * also starts a server refresh of the first 6 rows and clears the flag, so later messages only
 * republish stored rows.
 */
package com.jalnotra.projects.education.page;

import android.os.Handler;
import android.os.Message;

class RecommendHandler extends Handler {

	final CertRecommendView owner;

	RecommendHandler(CertRecommendView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			owner.recommendList.clear();
			owner.recommendList.addAll(owner.recommendBuffer);
			owner.adapter.notifyDataSetChanged();
			if (owner.app.isInitialized()) {
				owner.listView.startRefreshing();
				new RecommendLoadTask(owner).execute(new Object[] {
						Integer.valueOf(0),
						Integer.valueOf(owner.REFRESH_PAGE_SIZE),
						Boolean.valueOf(false) });
				owner.app.setInitialized(false);
			}
		}
	}
}
