/*
 * Sends the user's data to the server and updates the list of latest certificate exams. The
 * background step builds a JSON payload from the user id, the certificate ids in ReferenceDao and
 * the tip ids in TipCollectionDao. It posts that payload and stores the reply's latestExams names
 * in LatestCertExamDao. onPostExecute reacts only to a network failure.
 */
package com.jalnotra.projects.education.app;

import android.os.AsyncTask;
import android.util.Log;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.LatestCertExamDao;
import com.jalnotra.projects.education.dao.ReferenceDao;
import com.jalnotra.projects.education.dao.TipCollectionDao;
import com.jalnotra.projects.education.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 更新信息
class MainUploadTask extends AsyncTask
{
	final MainActivity mainActivity;

	MainUploadTask(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}
	
	/**
	 * Result codes: 1 means names were stored, 2 means return 0 with an empty latestExams, and 3
	 * means return was not 0 or the JSON was malformed. A reply with two entries has both c_name
	 * values collected in order and passed together to replaceLatestExams.
	 */
	private int parseExamResult(String recentExam){
		Integer result;
		try {
			JSONObject json = new JSONObject(recentExam);
			if (json.getInt("return") == 0) {
				JSONArray dataArray = json.getJSONObject("data").getJSONArray(
						"latestExams");
				if (dataArray.length() > 0) {
					Log.i("recentexam", "data的size:" + dataArray.length());
					List<String> listExamStrings = new ArrayList<String>();
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject item = (JSONObject) dataArray.opt(i);
						listExamStrings.add(item.getString("c_name"));
						Log.i("recentexam",listExamStrings.get(i) + "--" + i + "--"
								+ item.getString("c_name"));
					}
					LatestCertExamDao dao = new LatestCertExamDao(
							this.mainActivity);
					dao.replaceLatestExams(listExamStrings);
					result = 1;
				} else {
					result = 2;
				}
			} else {
				result = 3;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = 3;
		}
		return result;
	}

	/**
	 * Builds
	 * {"return":0,"msg":"ok","data":{"uid","referenceInfo":[{"cid"}],"collectionInfo":[{"ctid"}]}}.
	 * If reading a DAO or building throws, the same object instead gets return 1, the exception
	 * message and an empty data string, and is still returned and sent.
	 */
	private JSONObject buildUploadPayload(){
		JSONObject json = new JSONObject();
		JSONObject data = new JSONObject();
		try {
			data.put("uid", this.mainActivity.uid);
			List<Integer> listReferenceIds = new ArrayList<Integer>();
			ReferenceDao referenceDao = new ReferenceDao(this.mainActivity);
			listReferenceIds = referenceDao.getCertIdsByUserId(this.mainActivity.uid);
			JSONArray referenceArray = new JSONArray();
			for (Integer certId : listReferenceIds) {
				JSONObject item = new JSONObject();
				item.put("cid", certId);
				referenceArray.put(item);
			}
			data.put("referenceInfo", referenceArray);

			List<Integer> listCollectIds = new ArrayList<Integer>();
			TipCollectionDao tipCollectionDao = new TipCollectionDao(this.mainActivity);
			listCollectIds = tipCollectionDao.getTipIds(this.mainActivity.uid);
			JSONArray collectionArray = new JSONArray();
			for (Integer tipId : listCollectIds) {
				JSONObject item = new JSONObject();
				item.put("ctid", tipId);
				collectionArray.put(item);
			}
			data.put("collectionInfo", collectionArray);

			json.put("return", 0);
			json.put("msg", "ok");
			json.put("data", data);
		} catch (Exception e1) {
			e1.printStackTrace();
			try {
				json.put("return", 1);
				json.put("msg", e1.getMessage());
				json.put("data", "");
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * Code 4 covers any exception from the request. Payload and parsing errors never reach this
	 * catch, because buildUploadPayload and parseExamResult handle their own exceptions.
	 */
	protected Integer uploadData(Object[] params){
		String response = "";
		HttpClient client = new HttpClient();

		try {
			response = client.postJson("http://203.0.113.10:8080/51rav2/updateData", 
					buildUploadPayload());			
			Log.i("getserverdata", "上传信息0："+response);

			return parseExamResult(response);
		} catch (Exception e) {
			Log.i("NetConnectionError","更新数据网络问题："+e.toString());
			e.printStackTrace();
			return 4;
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return uploadData(params);
	}

	/**
	 * Only code 4 shows a toast; codes 1 to 3 pass silently.
	 */
	@SuppressWarnings("incomplete-switch")
	protected void showUploadResult(Integer resultCode){
		switch (resultCode) {
		case 4:
			this.mainActivity.app.showToast(R.string.app_no_net, 1000);
			break;
		}		
		super.onPostExecute(resultCode);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showUploadResult((Integer)result);

	}
}
