/*
 * Reads stored recommendations off the main thread, rebuilds the buffer, then signals the handler
 * with message 0.
 */
package com.jalnotra.projects.education.page;

class RecommendLoadThread extends Thread {
	final CertRecommendView owner;

	RecommendLoadThread(CertRecommendView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.buildItems(owner.fetchRecommendData());
		owner.handler.sendEmptyMessage(0);
	}
}
