/*
 * Loads the next page from the current row count: with 6 rows shown, a click sends begin 6, limit
 * 3, append true.
 */
package com.jalnotra.projects.education.page;

import android.view.View;

class RecommendMoreClickListener implements View.OnClickListener {
	final CertRecommendView owner;

	RecommendMoreClickListener(CertRecommendView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		new RecommendLoadTask(owner).execute(new Object[] {
				Integer.valueOf(owner.recommendList.size()),
				Integer.valueOf(owner.LOAD_MORE_PAGE_SIZE),
				Boolean.valueOf(true) });
	}
}
