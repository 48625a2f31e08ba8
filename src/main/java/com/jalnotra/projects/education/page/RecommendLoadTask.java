/*
 * Fetches one page of recommendations from the server in the background and returns a status: 1 on
 * success, 2 for an empty array, 3 when the return field is non-zero, and 4 on any exception. Only
 * a success writes the store and rebuilds the owner's buffer. The result step then copies the
 * buffer into the list, ends the refresh animation and restores the footer button text.
 */
package com.jalnotra.projects.education.page;

import android.os.AsyncTask;
import android.util.Log;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.RecommendDao;
import com.jalnotra.projects.education.model.CertDetail;
import com.jalnotra.projects.education.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RecommendLoadTask extends AsyncTask {
	final CertRecommendView owner;

	RecommendLoadTask(CertRecommendView owner) {
		this.owner = owner;
	}

	private void saveItems(List<CertDetail> records, Boolean append) {
		RecommendDao dao = new RecommendDao(owner.context);
		dao.saveRecommends(records, append);
	}

	protected Integer loadRecords(Object... params) {
		// params are begin, limit and the append flag, in that order; this cast sits outside the
		// try, so a wrong type here is not turned into status 4.
		Boolean append = (Boolean) params[2];
		
		// For begin 0, limit 6 and a refresh, this gives
		// c_name=<category>&begin=0&limit=6&isLoadMore=false.
		String param = "c_name=" + owner.categoryName + "&begin="
				+ (Integer) params[0] + "&limit=" + (Integer) params[1]
				+ "&isLoadMore=" + append;
		try {
			/**
			 * 调用即可 返回的结果
			 */
			String responseData = new HttpClient().request(
					"http://203.0.113.10:8080/51rav2/teaMtl", param);
			
			List<CertDetail> records = new ArrayList<CertDetail>();
			
			/**
			 * responseData 转Json
			 */
			JSONObject json = new JSONObject(responseData);
			int returnCode = json.getInt("return");
			
			// 从Json中取出“data”，转为Json
			if (returnCode != 0) {
				return 3;
			}
			
			JSONObject data = json
					.getJSONObject("data");
			
			// 从data中取出“teaMtls”赋给JSONArray
			JSONArray array = data
					.getJSONArray("teaMtls");
			
			if (array.length() <= 0) {
				return 2;
			}
			
			// A missing key throws before saveItems, so a partly bad response stores nothing and
			// reports 4.
			for (int i = 0; i < array.length(); i++) {
				JSONObject entry = (JSONObject) array
						.opt(i);
				
				CertDetail recommend = new CertDetail();
			
				recommend.setId(entry.getInt("id"));
				recommend.setName(entry.getString("certName"));
				recommend.setDate(entry.getString("name"));
				recommend.setLevel(entry.getString("press"));
				recommend.setLocation(entry.getString("price"));
				recommend.setFee(entry.getString("imgUrl"));

				records.add(recommend);
			}
			
			saveItems(records, append);
			
			owner.buildItems(owner.fetchRecommendData());
			
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("NetConnectionError", "推荐网络问题："+e.toString());
			return 4;
		}
	}

	/**
	 * Runs for every status; after a failure the buffer is unchanged, so the list shows the stored
	 * rows again. Status 3 shows no toast.
	 */
	protected void showResult(Integer result) {
		owner.recommendList.clear();
		owner.recommendList.addAll(owner.recommendBuffer);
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
