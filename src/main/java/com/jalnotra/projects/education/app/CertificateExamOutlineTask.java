/*
 * Fetches a certificate's exam syllabus in the background and shows it on the outline screen.
 * onPreExecute shows contentLayout. The background step posts "c_name=<certName>" and stores a
 * non-empty reply through OutlineDao. onPostExecute passes the syllabus field to showOutline,
 * hides contentLayout, and adds a toast only for a failed request.
 */
package com.jalnotra.projects.education.app;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.OutlineDao;
import com.jalnotra.projects.education.net.HttpClient;

import org.json.JSONObject;

class CertificateExamOutlineTask extends AsyncTask
{
	final CertificateExamOutlineActivity outlineActivity;
	/**
	 * Set only in the background step when the reply has return 0, so it stays null for codes 3
	 * and 4 when showOutline reads it.
	 */
	private String syllabus;

	CertificateExamOutlineTask(CertificateExamOutlineActivity outlineActivity)
	{
		this.outlineActivity = outlineActivity;
	}

	protected void onPreExecute()
	{
		this.outlineActivity.contentLayout.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	/**
	 * Runs for every result code, so showOutline is always called; only code 4 adds the no-network
	 * toast.
	 */
	protected void showResult(Integer resultCode)
	{
		this.outlineActivity.showOutline(this.syllabus);
		this.outlineActivity.contentLayout.setVisibility(View.GONE);
		switch (resultCode)
		{
		default: break;
		case 4:
			this.outlineActivity.application.showToast(
					R.string.app_no_net, 1000);
		}
		super.onPostExecute(resultCode);
	}

	protected void onPostExecute(Object result)
	{
		showResult((Integer) result);
	}

	/**
	 * Result codes: 1 means the syllabus was saved locally, 2 means return 0 with an empty data
	 * string, 3 means the return field was not 0, and 4 means any exception from the request or
	 * the JSON parsing.
	 */
	protected Integer loadSyllabus(Object[] params){
		String str;
		int result;
		str="c_name=" + this.outlineActivity.certName;
		HttpClient client=new HttpClient();

		try{
			str=client.request("http://203.0.113.10:8080/51rav2/syllabus", str);
			JSONObject json=new JSONObject(str);
			if(json.getInt("return")==0){
				this.syllabus=json.getString("data");
				if(!"".equals(this.syllabus)){
					OutlineDao dao=new OutlineDao(this.outlineActivity);
					dao.saveOutline(this.outlineActivity.certName, syllabus);
					result=1;
				}else{
					result=2;
				}
			}else{
				result=3;
			}
		}catch(Exception e){
			Log.i("NetConnectionError","大纲网络问题："+e.toString());
			e.printStackTrace();
			result=4;
		}			
		return result;	
	}

	protected Object doInBackground(Object[] params)
	{
		return loadSyllabus(params);
	}
}
