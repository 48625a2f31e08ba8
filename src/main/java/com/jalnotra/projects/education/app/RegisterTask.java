/*
 * Registers the selected province and profession with the server off the UI thread and stores the
 * reply locally. doInBackground runs register, which posts the form and acts on the reply's msg.
 * It saves the uid and user profile, stores certificates and latest exams, and for an existing
 * user also restores reference ids and collected tips, then runs IconLoader. The result is 1 for
 * an existing user, 2 for a new user, 3 for any other msg and 4 for any exception. onPostExecute
 * uses it to restore the UI, report the outcome and navigate before finishing.
 */
package com.jalnotra.projects.education.app;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.util.IconLoader;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.dao.LatestCertExamDao;
import com.jalnotra.projects.education.dao.ProfessionDao;
import com.jalnotra.projects.education.dao.ProvinceDao;
import com.jalnotra.projects.education.dao.ReferenceDao;
import com.jalnotra.projects.education.dao.TipCollectionDao;
import com.jalnotra.projects.education.dao.UserDao;
import com.jalnotra.projects.education.model.CertSchedule;
import com.jalnotra.projects.education.model.CertStudy;
import com.jalnotra.projects.education.model.ReferenceItem;
import com.jalnotra.projects.education.net.HttpClient;

class RegisterTask extends AsyncTask<String, Object, Integer> {
	final MeSelecteProfessionActivity activity;
	
	/**
	 * Set by register before the request and read later by saveUserProfile, so it stays empty
	 * until register runs.
	 */
	private String macAddress = "";

	RegisterTask(MeSelecteProfessionActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reads the address from the Wi-Fi service's current connection info; it is sent as u_mac and
	 * stored as the profile's title.
	 */
	private String getMacAddress() {
		WifiManager wifi = (WifiManager) activity
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	/**
	 * Builds the local user record: the profession id looked up by the app's city goes into count,
	 * the province id looked up by province name into hours, and the MAC address into title. A pid
	 * of 0 for this uid means an insert; any other pid means an update.
	 */
	private void saveUserProfile(int uid) {
		CertStudy user = new CertStudy();
		user.setId(uid);
		user.setCount(
				new ProfessionDao(activity).getProfessionId(
						activity.app.getCity()));
		user.setHours(
				new ProvinceDao(activity).getProvinceId(
						activity.app.getProvince()));
		user.setTitle(macAddress);
		int id = new UserDao(activity).getPid(uid);
		UserDao dao = new UserDao(activity);
		// insert a new user row, or update the existing one
		if (id == 0) {
			dao.saveUser(user);
		} else {
			dao.updateUser(user);
		}
	}

	/**
	 * Maps each tips_collection entry to a CertSchedule (id to month, author to place, detail to
	 * time, time to note) and saves them under the app's uid. A missing key throws before the
	 * save, so the whole batch is dropped; an empty array saves nothing.
	 */
	private void parseTipsCollection(JSONObject data) {
		try {
			JSONArray tips_collection = data
					.getJSONArray("tips_collection");
			List<CertSchedule> schedules = new ArrayList<CertSchedule>();
			if (tips_collection.length() > 0) {
				Log.i("getserverdata", "收藏的数据的size:"
						+ tips_collection.length());
				for (int i = 0; i < tips_collection.length(); i++) {
					JSONObject o = (JSONObject) tips_collection.opt(i);
					CertSchedule s = new CertSchedule();
					s.setMonth(o.getInt("id"));
					s.setPlace(o.getString("author"));
					s.setTime(o.getString("detail"));
					s.setNote(o.getString("time"));
					s.setTitle(o.getString("title"));
					schedules.add(s);
				}
				new TipCollectionDao(activity).saveCollections(
						activity.app.getUid(), schedules);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Collects each reference entry's cid and saves the list as the user's cert ids; an empty
	 * array, or any entry without cid, saves nothing.
	 */
	private void parseReference(JSONObject data) {
		try {
			JSONArray reference = data.getJSONArray("reference");
			List<Integer> cids = new ArrayList<Integer>();
			if (reference.length() > 0) {
				Log.i("getserverdata", "备考榜的数据的size:"
						+ reference.length());
				for (int i = 0; i < reference.length(); i++) {
					JSONObject o = (JSONObject) reference.opt(i);
					cids.add(o.getInt("cid"));
					Log.i("getserverdata", "备考榜的数据的" + cids.get(i) + "--" + i
							+ "--" + o.getInt("cid"));
				}
				new ReferenceDao(activity).saveUserCertIds(
						activity.app.getUid(), cids);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the stored latest exams with the reply's names; an empty array leaves the stored
	 * list as it was instead of clearing it.
	 */
	private void parseLatestExams(JSONObject data) {
		try {
			JSONArray latestExams = data.getJSONArray("latestExams");
			List<String> exams = new ArrayList<String>();
			if (latestExams.length() > 0) {
				Log.i("getserverdata", "近期考试的数据的size:"
						+ latestExams.length());
				for (int i = 0; i < latestExams.length(); i++) {
					JSONObject o = (JSONObject) latestExams.opt(i);
					exams.add(o.getString("name"));
					Log.i("getserverdata", "近期考试的数据的" + exams.get(i) + "--"
							+ i + "--" + o.getString("name"));
				}
				new LatestCertExamDao(activity).replaceLatestExams(exams);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns each certificate into a ReferenceItem, taking the type id and province id from nested
	 * objects, and saves all items in one call; one malformed entry aborts the loop, so none are
	 * stored.
	 */
	private void parseCertificates(JSONObject data) {
		List<ReferenceItem> items = new ArrayList<ReferenceItem>();
		try {
			JSONArray certificates = data.getJSONArray("certificate");
			if (certificates.length() > 0) {
				for (int i = 0; i < certificates.length(); i++) {
					JSONObject o = (JSONObject) certificates.opt(i);
					ReferenceItem referenceItem = new ReferenceItem();
					referenceItem.setCategoryId(o.getInt("id"));
					referenceItem.setCertId(o.getJSONObject("type").getInt(
							"id"));
					referenceItem.setSequence(o.getJSONObject("province")
							.getInt("id"));
					referenceItem.setName(o.getString("name"));
					referenceItem.setCode(o.getString("summary"));
					referenceItem.setDate(o.getString("specificTime"));
					referenceItem.setIssuer(o.getString("applyProcess"));
					referenceItem.setSource(o.getString("applyFee"));
					referenceItem.setVersion(o.getString("applyRequirement"));
					referenceItem.setSubject(o.getString("ticketPrint"));
					referenceItem.setTime(o.getString("examTime"));
					referenceItem.setLevel(o.getString("examContent"));
					referenceItem.setArea(o.getString("examForm"));
					referenceItem.setRemark(o.getString("queryScore"));
					referenceItem.setTag(o.getString("accStandard"));
					referenceItem.setExtra(o.getString("certReceive"));
					referenceItem.setNote(o.getString("regInstruction"));
							
					items.add(referenceItem);
				}
				new CertificationDao(activity).saveCertifications(
						items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A reply without uid still goes ahead with -1, which is saved in both the user profile and
	 * the uid preference; WelcomeStartupRunnable sends a uid of -1 to registration.
	 */
	private void saveUid(JSONObject data) {
		int uid = -1;
		try {
			uid = data.getInt("uid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		saveUserProfile(uid);
		activity.app.getPrefs().edit().putInt("uid", uid).commit();
	}


	/**
	 * Expects values[0] to be the province and values[1] the profession; they are read before the
	 * try, so fewer than two values throw instead of giving 4.
	 */
	protected Integer register(String... values) {
		macAddress = getMacAddress();
		String params = "u_province=" + (values[0])
				+ "&u_profession=" + (values[1]) + "&u_mac="
				+ macAddress + "&u_device=android";
		Log.i("getserverdata", params);
		HttpClient httpClient = new HttpClient();
		int result = -1;
		try {
			String res = httpClient.request(
					"http://203.0.113.10:8080/51rav2/reg", params);
			Log.i("getserverdata", "上传信息1：" + res);
			JSONObject o = new JSONObject(res);
			String msg = o.getString("msg");
			Log.i("getserverdata", "msg:" + msg);
			// data is read for every msg, so a reply without it is caught and gives 4, even when
			// msg is neither OK nor EXISTED.
			JSONObject data = o.getJSONObject("data");

			// EXISTED also restores reference ids and collected tips; OK skips those two steps.
			if ("EXISTED".equals(msg)) {
				saveUid(data);
				parseCertificates(data);
				parseReference(data);
				parseTipsCollection(data);
				parseLatestExams(data);
				new IconLoader(activity).load();
				result = 1;
			} else if ("OK".equals(msg)) {
				saveUid(data);
				parseCertificates(data);
				parseLatestExams(data);
				new IconLoader(activity).load();
				result = 2;
			} else {
				Log.e("getserverdata", msg);
				result = 3;
			}
		} catch (Exception e) {
			Log.i("NetConnectionError", "注册网络问题：" + e.toString());
			e.printStackTrace();
			result = 4;
		}
		return result;
	}

	protected void onRegisterResult(Integer value) {
		activity.rootLayout.setVisibility(View.GONE);
		activity.listView.setEnabled(true);
		activity.clearButton.setVisibility(View.VISIBLE);
		switch (value) {
		case 1:
			activity.app.getPrefs().edit()
					.putBoolean("isCertificateChange", true).commit();
			activity.app.showToast(R.string.already_register,
					1000);
			break;
		case 2:
			activity.app.getPrefs().edit()
					.putBoolean("isCertificateChange", true).commit();
			activity.app.showToast(R.string.register_success,
					1000);
			break;
		case 3:
			Log.i("MeSelecteProfessionActivity", "加载错误");
			break;
		case 4:
			activity.app.showToast(R.string.register_fail,
					1000);
			break;
		default:
			break;
		}
		// isRegister defaults to true when absent, so unless it was stored as false, results 1 and
		// 2 open MainActivity and 3 or 4 open RegisterActivity; the activity finishes in every
		// case.
		if (activity.app.getPrefs().getBoolean("isRegister",
				true)) {
			Intent intent = new Intent();
			if (value == 1 || value == 2) {
				intent.setClass(activity, MainActivity.class);
			} else {
				intent.setClass(activity, RegisterActivity.class);
			}
			activity.startActivity(intent);
		}
		activity.finish();
	}

	@Override
	protected Integer doInBackground(String... value) {
		return register(value);
	}

	@Override
	protected void onPostExecute(Integer value) {
		onRegisterResult(value);
	}

	@Override
	protected void onPreExecute() {
		// Shows the progress layout and locks the list while the request runs; onRegisterResult
		// reverses these three changes.
		activity.rootLayout.setVisibility(View.VISIBLE);
		activity.listView.setEnabled(false);
		activity.clearButton.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.searchView.getWindowToken(),
				0);
		super.onPreExecute();
	}

}
