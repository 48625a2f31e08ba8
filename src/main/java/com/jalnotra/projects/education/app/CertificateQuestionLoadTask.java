/*
 * Downloads a certificate's FAQ list and refreshes the question screen only when the list has
 * changed. The background step posts the certificate name and turns each faqs entry into a
 * CertSummary. It compares the first entry's question with the first name already held. On a
 * difference it saves, reloads and shows the list through the activity, and onPostExecute copies
 * questionMaps into adapterItems.
 */
package com.jalnotra.projects.education.app;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.model.CertSummary;
import com.jalnotra.projects.education.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// 资格答疑
class CertificateQuestionLoadTask extends AsyncTask
{
	final CertificateQuestionActivity questionActivity;

	CertificateQuestionLoadTask(CertificateQuestionActivity questionActivity)
	{
		this.questionActivity = questionActivity;
	}

	protected void onPreExecute()
	{
		this.questionActivity.contentLayout.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	protected void showResult(Integer resultCode)
	{
		this.questionActivity.contentLayout.setVisibility(View.GONE);
		switch (resultCode)
		{
		default:
			break;
		case 2:
			this.questionActivity.application.showToast(
					R.string.msg_no_newfaq, 1000);
			break;
		case 4:
			//没有网络
			this.questionActivity.application.showToast(R.string.app_no_net, 1000);
			break;
		case 1:
			this.questionActivity.adapterItems.clear();
			this.questionActivity.adapterItems
					.addAll(this.questionActivity.questionMaps);
			this.questionActivity.adapter.notifyDataSetChanged();
		}
		super.onPostExecute(resultCode);
	}

	protected void onPostExecute(Object result)
	{
		showResult((Integer) result);
	}

	/**
	 * Result codes: 1 means a new list was saved, 2 means nothing new (an empty array or the same
	 * first question), 3 means return was not 0, and 4 means any exception, including a missing
	 * key in one entry.
	 */
	protected Integer loadQuestions(Object[] params){
		Integer result;
		try {
			String str = "c_name=" + this.questionActivity.certName;
			HttpClient client = new HttpClient();
			str = client.request("http://203.0.113.10:8080/51rav2/faq", str);
			List<CertSummary> listSummary = new ArrayList<CertSummary>();
			JSONObject json = new JSONObject(str);
			if (json.getInt("return") == 0) {
				JSONArray jsonArray = json.getJSONObject(
						"data").getJSONArray("faqs");
				if (jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject item = (JSONObject) jsonArray
								.opt(i);
						// Fields follow the setter names as written: certName goes to setDate,
						// question to setLevel and answer to setName, so getLevel later returns
						// the question text.
						CertSummary cs = new CertSummary();
						cs.setId(item.getInt("id"));
						cs.setDate(item.getString("certName"));
						cs.setLevel(item.getString("question"));
						cs.setName(item.getString("answer"));
						Log.i("lihua",item.getString("question"));
						listSummary.add(cs);
					}
					Log.i("question",this.questionActivity.certName+"--"+listSummary.size());
					// Only the first entry is compared: if questionNames starts with "A" and the
					// reply also starts with "A", the result is 2 even when later entries differ.
					// An empty questionNames always counts as changed.
					if(this.questionActivity.questionNames.size() != 0 && this.questionActivity.questionNames.get(0).equals(listSummary.get(0).getLevel())) {
						result = 2;
					}else{
						this.questionActivity.saveQuestions(listSummary);
						this.questionActivity.loadQuestions();
						this.questionActivity.showQuestions(this.questionActivity.questionNames);
						result = 1;
					}
					
				} else {
					result = 2;
				}
			} else {
				result = 3;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = 4;
		}
		return result;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadQuestions(params);
	}
}
