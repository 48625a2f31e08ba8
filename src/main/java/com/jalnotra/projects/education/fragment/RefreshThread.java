/*
 * Loads certificates and then builds Fragment1's list, in that order, on its own thread.
 */
package com.jalnotra.projects.education.fragment;

class RefreshThread extends Thread {
	final Fragment1 fragment;

	RefreshThread(Fragment1 fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.loadCertificates();
		fragment.buildList();
	}
}
