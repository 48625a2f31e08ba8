/*
 * Fetches the version JSON and posts a Boolean telling whether a newer version exists.
 */
package com.jalnotra.projects.education.update;

import android.os.Message;
import android.util.Log;

import com.jalnotra.projects.education.net.HttpClient;

import org.json.JSONObject;

class VersionCheckThread extends Thread {
	final LoadingDialog dialog;

	VersionCheckThread(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	public void run() {
		try {
			String url = "http://203.0.113.10:8080/education/education_version.json";
			HttpClient client = new HttpClient();
			String json = client.get(url, (String) null);
			JSONObject jsonObject = new JSONObject(json);
			int version = jsonObject.getInt("version");

			Log.i("VersionCheck", "url:" + dialog.updateUrl + "---version:"
					+ version);

			Message msg = dialog.handler.obtainMessage();

			// A server value of 0 means no update; otherwise it must exceed the installed
			// versionCode: 12 against 11 sends true, 11 against 11 sends false.
			if ((version != 0) && (version > dialog.versionCode)) {
				msg.obj = Boolean.valueOf(true);
			} else {
				msg.obj = Boolean.valueOf(false);
			}
			dialog.handler.sendMessage(msg);
		} catch (Exception ex) {
			// A failed fetch, a parse error or a missing version key lands here; the empty message
			// has a null obj, which UpdateHandler treats as no result.
			dialog.handler.sendEmptyMessage(0);
			ex.printStackTrace();
		}
	}
}
