/*
 * Checks a server for a newer app version and, if the user agrees, downloads the package to
 * external storage and opens it. checkUpdate starts VersionCheckThread only on a connected
 * network; the result returns through handler to UpdateHandler, which shows the prompt. The
 * positive button calls showProgress, then startDownload, which runs downloadFile on a
 * DownloadRunnable thread; downloadFile closes progressDialog and calls openFile.
 */
package com.jalnotra.projects.education.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotra.projects.education.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class LoadingDialog {
	public Activity activity = null;
	/**
	 * Set by loadVersionInfo; stays 0 if the lookup fails, so any positive server version then
	 * counts as newer.
	 */
	public int versionCode = 0;
	public String versionName = "";
	ProgressDialog progressDialog;
	private String lastUrl = "";
	private String filePath = "";
	private String extension = "";
	private String fileName = "";
	String updateUrl = "";
	/**
	 * When false, the constructor shows progrssbar, and UpdateHandler later hides it and toasts an
	 * up-to-date result.
	 */
	boolean silent = true;
	ProgressBar progressBar;
	TextView progressText;
	// Handler: 处理版本检查结果
	@SuppressLint("HandlerLeak")
	Handler handler = new UpdateHandler(this);

	/**
	 * Non-silent mode needs the activity's layout to hold progrssbar and progressBarText. handler
	 * is built during field initialisation, so this object must be constructed on a thread with a
	 * Looper, normally the UI thread, where UpdateHandler then runs.
	 */
	public LoadingDialog(Activity activity, boolean silent) {
		this.activity = activity;
		this.silent = silent;
		if (!silent) {
			progressBar = (ProgressBar)activity.findViewById(R.id.progrssbar);
			progressText = (TextView)activity.findViewById(R.id.progressBarText);
			progressBar.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.GONE);
		}
		this.updateUrl = "http://203.0.113.10:8080/education/education_update.apk";
		loadVersionInfo();
	}

	/**
	 * Sends ACTION_VIEW for a file Uri typed by getMimeType, letting the system pick a handler;
	 * for an .apk that is the package installer.
	 */
	private void openFile(File file) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 设置intent的Action属性
		intent.setAction(Intent.ACTION_VIEW);
		// 获取文件file的MIME类型
		String type = getMimeType(file);
		// 设置intent的data和Type属性。
		intent.setDataAndType(/* uri */Uri.fromFile(file), type);
		// 跳转
		activity.startActivity(intent);
	}

	/**
	 * extension and fileName come from updateUrl, not from url: a path ending in
	 * /education_update.apk gives apk and education_update.
	 */
	void startDownload(String url) {
		this.extension = updateUrl.substring(updateUrl.lastIndexOf(".") + 1,
				updateUrl.length()).toLowerCase(Locale.US);
		this.fileName = updateUrl.substring(updateUrl.lastIndexOf("/") + 1,
				updateUrl.lastIndexOf("."));
		try {

			if (url.equals(lastUrl)) {
				downloadFile(url);
			}
			this.lastUrl = url;

			DownloadRunnable runnable = new DownloadRunnable(this, url);
			Thread thread = new Thread(runnable);
			thread.start();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 检查是否有可用的网络
	public static boolean isNetworkAvailable(Context context) {
		// True only when an active network reports connected; null network info or any exception
		// gives false.
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null && ni.isConnected()) {
				return true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	// 获取文件MIMEType
	private String getMimeType(File file) {
		String type = "*";
		String fileName = file.getName();
		/* 获取文件的后缀名 */
		String end = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())
				.toLowerCase(Locale.US);
		// 在MIME和文件类型的匹配表中找到对应的MIME类型。
		if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
				|| end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
			type = "audio";
		} else if (end.equals("3gp") || end.equals("mp4")) {
			type = "video";
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) {
			type = "image";
		} else if (end.equals("apk")) {
			type = "application/vnd.android.package-archive";
		} else {
			type = "*";
		}

		if (end.equals("apk")) {
		} else {
			type += "/*";
		}
		return type;
	}

	/**
	 * Call showProgress first, since progressDialog is closed at the end. The target is a temp
	 * file in /update on external storage, named education_update plus a generated part plus .apk;
	 * createTempFile rejects a fileName under three characters.
	 */
	void downloadFile(String url) throws IOException {
		Log.i("VersionCheck", "getDataSource()");

		File fileDir = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/update");
		// If /update still does not exist, createTempFile throws IOException, which
		// DownloadRunnable logs.
		if (!fileDir.exists()) {
			fileDir.mkdir();
		}

		File file = File.createTempFile(fileName, "." + this.extension,
				fileDir);
		this.filePath = file.getAbsolutePath();
		Log.i("VersionCheck", "下载的文件名为：" + fileName + "." + extension + "--路径是："
				+ filePath);

		if (URLUtil.isNetworkUrl(url)) {
		} else {
			Log.i("VersionCheck", "服务器地址错误！");
			return;
		}
		URL myURL = null;
		int nSize = 256;
		HttpURLConnection conn = null;

		try {
			myURL = new URL(url);

			try {
				conn = (HttpURLConnection) myURL.openConnection();
				byte[] buffer = new byte[nSize];
				final InputStream inputStream = conn.getInputStream();
				final FileOutputStream outputStream = new FileOutputStream(
						file);

				double percent = 0.0D;

				conn.connect();
				if (conn.getResponseCode() < 400) {
					// read returns -1 at end of stream, which ends the loop; each chunk is written
					// with its real length, so a final 100-byte read writes 100 of the 256 bytes.
					while (percent <= 100.0D && inputStream != null) {
						int count = inputStream.read(buffer);
						if (count <= 0) {
							break;
						}
						outputStream.write(buffer, 0, count);
					}
				} else {
					Toast.makeText(activity, "连接超时,请检查网络", Toast.LENGTH_SHORT).show();
				}
				Log.i("VersionCheck", "getDataSource() Download  ok...");
				conn.disconnect();
				outputStream.close();
				inputStream.close();
			} catch (IOException e) {
				// an error status or a broken transfer: nothing is handed to the installer;
				// DownloadRunnable logs it and closes the progress
				throw e;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		progressDialog.cancel();
		progressDialog.dismiss();
		openFile(file);
	}

	// 新版本检查
	private void startVersionCheck() {
		VersionCheckThread task = new VersionCheckThread(this);
		task.start();
	}

	// 检查软件更新
	public void checkUpdate() {
		if (isNetworkAvailable(this.activity)) {
			startVersionCheck();
		}
	}

	// 提示更新
	public void showUpdateDialog() {
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle("51考证助手")
				.setIcon(R.drawable.ic_launcher)
				.setMessage("有新版本，是否更新？")
				.setPositiveButton("是", new ConfirmClickListener(this))
				.setNegativeButton("否", new CancelClickListener(this)).show();
	}

	public void showProgress() {
		// Each call makes a new dialog; cancelling it only closes it and does not stop a running
		// download.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在更新，请稍候...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	public void loadVersionInfo() {
		try {
			PackageInfo packageInfo = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0);
			this.versionCode = packageInfo.versionCode;
			this.versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
