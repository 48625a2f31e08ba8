/*
 * Runs the cleanup off the caller's thread and reports back through the activity's cleanHandler.
 * The message is posted only after both folders have been emptied, so its receiver can assume the
 * work is done.
 */
package com.jalnotra.projects.education.app;

import android.os.Environment;

import java.io.File;

/**
 * Empties what the app keeps as cache, its cache directory and the update downloads LoadingDialog
 * saves under external storage /update, then tells the activity with message cacheCleaned.
 */
class CleanCacheThread extends Thread {
	final SoftSettingActivity activity;

	CleanCacheThread(SoftSettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Deletes everything inside dir; dir itself stays.
	 */
	private void empty(File dir) {
		// listFiles returns null for a plain file or a missing folder, which ends the recursion
		// there.
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Depth first: a directory's children are removed before the directory itself, because
			// File.delete fails on a directory that still has entries.
			empty(file);
			file.delete();
		}
	}

	@Override
	public void run() {
		empty(activity.getCacheDir());
		empty(new File(Environment.getExternalStorageDirectory().getPath() + "/update"));
		activity.cleanHandler.sendEmptyMessage(activity.cacheCleaned);
	}
}
