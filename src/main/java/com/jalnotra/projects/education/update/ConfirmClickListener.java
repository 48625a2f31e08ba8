/*
 * Starts the update download from the prompt's positive button.
 */
package com.jalnotra.projects.education.update;

import android.content.DialogInterface;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
	final LoadingDialog dialog;

	ConfirmClickListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The progress dialog must exist first, because the download closes it when done.
		this.dialog.showProgress();
		this.dialog.startDownload(this.dialog.updateUrl);
	}
}
