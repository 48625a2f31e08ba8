/*
 * Runs details.loadDetailContent() on its own thread once started, so the work stays off the
 * caller's thread.
 */
package com.jalnotra.projects.education.app;

class ReferenceTipsParseThread extends Thread {
	final ReferenceTipsDetails details;

	ReferenceTipsParseThread(ReferenceTipsDetails referenceTipsDetails) {
		this.details = referenceTipsDetails;
	}

	@Override
	public void run() {
		details.loadDetailContent();
	}

}
