/*
 * Sends user feedback to a fixed server address on a background thread: doInBackground passes its
 * arguments to postFeedback, which builds a form-style body from them, posts it with
 * HttpClient.request and logs the reply or any failure. postFeedback always returns null, and
 * onPostExecute only forwards that to the superclass through onFeedbackResult.
 */
package com.jalnotra.projects.education.other;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.jalnotra.projects.education.net.HttpClient;

class FeedbackSubmitTask extends AsyncTask<String,Void,Integer> {
    final MeAboutUsFeedbackActivity activity;
    FeedbackSubmitTask(MeAboutUsFeedbackActivity activity){this.activity=activity;}
    protected Integer postFeedback(String... params){
        String url="http://203.0.113.10:8080/51rav2/feedback";
        // params[0] is the feedback text and params[1] the email; both are URL-encoded so an '&'
        // or '=' typed by the user cannot split the fields, and fewer than two arguments throws
        // here.
        String urlArg="content="+Uri.encode(params[0])+"&"+"email="+Uri.encode(params[1]);
        HttpClient httpHelper=new HttpClient();

        try{
            String result=httpHelper.request(url, urlArg);
            Log.i("getserverdata","反馈信息："+result);
        }catch(Exception e){
            Log.i("NetConnectionError","反馈网络问题："+e.toString());
            e.printStackTrace();
        }
        return null;
    }
    protected void onFeedbackResult(Integer result){
        super.onPostExecute(result);
    }
    @Override
    protected Integer doInBackground(String... params) {
        return postFeedback(params);
    }
    @Override
    protected void onPostExecute(Integer result) {
        onFeedbackResult(result);
    }
}
