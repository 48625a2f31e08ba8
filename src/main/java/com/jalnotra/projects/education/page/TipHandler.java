/*
 * On message 0, shows the rows TipLoadThread buffered. If the application's ready flag is set, it
 * also starts a server refresh of the first 8 tips and clears the flag, so the refresh runs once
 * until the flag is set again.
 */
package com.jalnotra.projects.education.page;

import android.os.Handler;
import android.os.Message;

class TipHandler extends Handler {

	final CertTipView owner;

	TipHandler(CertTipView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			owner.tipList.clear();
			owner.tipList.addAll(owner.tipBuffer);
			owner.adapter.notifyDataSetChanged();
			if (owner.app.isReady()) {
				owner.listView.startRefreshing();
				new TipLoadTask(owner).execute(new Object[] {
						Integer.valueOf(0),
						Integer.valueOf(owner.REFRESH_PAGE_SIZE),
						Boolean.valueOf(false) });
				owner.app.setReady(false);
			}
		}
	}
}
