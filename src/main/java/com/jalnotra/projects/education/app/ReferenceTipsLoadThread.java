/*
 * Runs details.loadTipContent() on its own thread once started, so the work stays off the caller's
 * thread.
 */
package com.jalnotra.projects.education.app;

class ReferenceTipsLoadThread extends Thread {
	final ReferenceTipsDetails details;
	
	ReferenceTipsLoadThread(ReferenceTipsDetails referenceTipsDetails) {
		this.details = referenceTipsDetails;
	}

	@Override
	public void run() {
		details.loadTipContent();
	}

}
