/*
 * Fetches one page of tips from the server in the background and returns a status: 1 on success, 2
 * for an empty certTip array, 3 for a non-zero return field, and 4 on any exception. On success it
 * saves the page, reloads IconCache.tips and rebuilds tipBuffer before returning. The result step
 * copies tipBuffer into tipList, ends the refresh animation, shows a toast for 2 and 4 and
 * restores the button text.
 */
package com.jalnotra.projects.education.page;

import android.os.AsyncTask;
import android.util.Log;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.util.IconCache;
import com.jalnotra.projects.education.dao.TipDao;
import com.jalnotra.projects.education.model.CertExam;
import com.jalnotra.projects.education.model.ReferenceItem;
import com.jalnotra.projects.education.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TipLoadTask extends AsyncTask {

	final CertTipView owner;

	TipLoadTask(CertTipView owner) {
		this.owner = owner;
	}

	private void saveItems(List<CertExam> records, Boolean append) {
		TipDao dao = new TipDao(owner.context);
		dao.saveTips(records, append);
	}

	protected Integer loadRecords(Object... params) {
		try {
			// All casts and the category lookup are inside the try, so a bad parameter or an
			// out-of-range categoryIndex becomes status 4.
			Boolean append = (Boolean) params[2];
			
			// The category name is read from IconCache.items on each call; begin 3, limit 3 and
			// append true give c_name=<name>&begin=3&limit=3&isLoadMore=true.
			String param = "c_name="
					+ ((ReferenceItem) IconCache.items.get(owner.categoryIndex)).getName()
					+ "&begin=" + (Integer) params[0] + "&limit="
					+ (Integer) params[1] + "&isLoadMore=" + append;
			
			/**
			 * 调用即可 返回的结果
			 */
			String responseData = new HttpClient().request(
					"http://203.0.113.10:8080/51rav2/tipMutual", param);
			
			Log.i("getserverdata", "小贴士："+responseData);
			
			List<CertExam> records = new ArrayList();
			
			/**
			 * responseData 转Json
			 */
			JSONObject json = new JSONObject(responseData);
			int returnCode = json.getInt("return");
			
			if (returnCode != 0) {
				return 3;
			}
			
			// 从Json中取出“data”，转为Json
			JSONObject data = json
					.getJSONObject("data");
			
			// 从data中取出“certTip”赋给JSONArray
			JSONArray array = data.getJSONArray("certTip");
			
			if (array.length() <= 0) {
				return 2;
			}
			// Each entry needs every key read below, including the integer hot count; one missing
			// key aborts the whole page before anything is saved.
			for (int i = 0; i < array.length(); i++) {
				JSONObject entry = (JSONObject) array
						.opt(i);
				CertExam record = new CertExam();
				
				record.setId(entry.getInt("id"));
				record.setName(entry.getString("certName"));
				record.setDate(entry.getString("title"));
				record.setLevel(entry.getString("detail"));
				record.setLocation(entry.getString("author"));
				record.setFee(entry.getString("time"));
			
			
				record.setCount(entry.getInt("hot"));

				records.add(record);
			}
			// Save first, then reload the shared tips, then rebuild the buffer. Each step
			// reads what the previous one wrote.
			saveItems(records, append);
			owner.fetchTipData();
			owner.buildTipItems(IconCache.tips);

			return 1;
		} catch (Exception e) {
			Log.i("NetConnectionError", "小贴士网络问题："+e.toString());
			e.printStackTrace();
			return 4;
		}
	}

	/**
	 * Runs for every status; when loading failed, the buffer still holds the previous rows, so the
	 * list is redrawn unchanged apart from the toast.
	 */
	protected void showResult(Integer result) {
		owner.tipList.clear();
		owner.tipList.addAll(owner.tipBuffer);
		owner.adapter.notifyDataSetChanged();
		owner.listView.onRefreshComplete();
		switch(result){
		case 2:
			owner.app.showToast(R.string.service_empty, 1000);
			break;
		case 4:		//网络问题
			owner.app.showToast(R.string.service_conn_error, 1000);
			break;
		}
		owner.loadMoreButton.setText(R.string.button_more);
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadRecords(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		owner.loadMoreButton.setText(R.string.button_on_load);
		super.onPreExecute();
	}
}
