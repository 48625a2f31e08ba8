package com.jalnotra.projects.education.page;

import com.jalnotra.projects.education.util.IconCache;

class TipLoadThread extends Thread {

	final CertTipView owner;

	TipLoadThread(CertTipView owner) {
		this.owner = owner;
	}

	/**
	 * Runs off the main thread. fetchTipData writes IconCache.tips, which the next line
	 * reads, so the two calls must stay in this order.
	 */
	@Override
	public void run() {
		owner.fetchTipData();
		owner.buildTipItems(IconCache.tips);
		owner.handler.sendEmptyMessage(0);
	}
}
