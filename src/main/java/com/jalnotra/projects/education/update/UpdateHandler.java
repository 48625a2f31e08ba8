/*
 * Turns VersionCheckThread's result into UI on the handler's thread.
 */
package com.jalnotra.projects.education.update;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class UpdateHandler extends Handler {
	final LoadingDialog dialog;

	UpdateHandler(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	public void handleMessage(Message msg) {
		// obj is null when the check failed, so no prompt or toast appears, but the non-silent
		// progress bar is still swapped for progressBarText.
		if (msg.obj != null) {
			boolean hasNewVersion = ((Boolean) msg.obj).booleanValue();
			if (hasNewVersion) {
				dialog.showUpdateDialog();
			} else {
				if (!dialog.silent)
					Toast.makeText(dialog.activity, "当前是最新版本", Toast.LENGTH_SHORT)
							.show();
			}
		}
		if (!dialog.silent) {
			dialog.progressBar.setVisibility(View.GONE);
			dialog.progressText.setVisibility(View.VISIBLE);
		}
	}
}
