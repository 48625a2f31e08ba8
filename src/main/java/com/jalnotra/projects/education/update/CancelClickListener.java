/*
 * Closes the update prompt when its negative button is pressed; it cancels the clicked alert, not
 * the LoadingDialog.
 */
package com.jalnotra.projects.education.update;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {

	final LoadingDialog dialog;

	CancelClickListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
