/*
 * On pull-to-refresh, requests the first page of tips again with begin 0, limit 8 and append
 * false, as TipHandler does at startup.
 */
package com.jalnotra.projects.education.page;

import com.jalnotra.projects.education.view.RefreshListener;

class TipRefreshListener implements RefreshListener {

	final CertTipView owner;

	TipRefreshListener(CertTipView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		new TipLoadTask(owner).execute(new Object[] { Integer.valueOf(0),
				Integer.valueOf(owner.REFRESH_PAGE_SIZE), Boolean.valueOf(false) });
	}
}
