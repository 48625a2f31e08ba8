/*
 * Shows loaded tip text: a message whose what equals details.contentReady copies details.content
 * into contentView, and any other message is ignored.
 */
package com.jalnotra.projects.education.app;

import android.os.Handler;
import android.os.Message;

class ReferenceTipsHandler extends Handler {
	final ReferenceTipsDetails details;
	
	ReferenceTipsHandler(ReferenceTipsDetails referenceTipsDetails) {
		this.details = referenceTipsDetails;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == details.contentReady) {
			details.contentView.setText(details.content);
		}
	}
}
