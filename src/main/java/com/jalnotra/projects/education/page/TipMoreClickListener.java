/*
 * Requests the next 3 tips starting at the current row count, so with 8 rows shown a click sends
 * begin 8, limit 3, append true.
 */
package com.jalnotra.projects.education.page;

import android.view.View;

class TipMoreClickListener implements View.OnClickListener {

	final CertTipView owner;

	TipMoreClickListener(CertTipView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		new TipLoadTask(owner).execute(new Object[] {
				Integer.valueOf(this.owner.tipList.size()),
				Integer.valueOf(owner.LOAD_MORE_PAGE_SIZE),
				Boolean.valueOf(true) });
	}
}
