/*
 * Runs LoadingDialog.downloadFile on a worker thread for one URL.
 */
package com.jalnotra.projects.education.update;

import android.util.Log;

class DownloadRunnable implements Runnable {
	final LoadingDialog dialog;
	private final String url;

	DownloadRunnable(LoadingDialog dialog, String url) {
		this.dialog = dialog;
		this.url = url;
	}

	public void run() {
		try {
			dialog.downloadFile(this.url);
		} catch (Exception ex) {
			Log.e("VersionCheck", ex.getMessage(), ex);
			dialog.progressDialog.dismiss();
		}
	}
}
