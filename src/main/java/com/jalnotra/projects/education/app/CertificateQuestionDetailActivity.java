/*
 * Shows one question and its answer. onCreate reads the question text from the "question" intent
 * extra, loads the answer through FaqDao.getAnswer keyed on that text, and then writes both into
 * their text views.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.FaqDao;

/**
 * 从上一个activity传过来的问题，根据这个问题从数据库读取答案
 */
public class CertificateQuestionDetailActivity extends Activity {

	// 需要获得的内容
	private String questionText;
	private String answerText;

	public void cetificateQuestionDetaiRet(View v) {
		this.finish();
	}

	// 显示问题，跟显示答案，现在要做的就是加载答案

	private void showQuestion() {
		TextView questionView = (TextView) findViewById(R.id.question_detail_question_textView);
		TextView answerView = (TextView) findViewById(R.id.question_detail_answer_textView);

		questionView.setText(questionText);
		answerView.setText(answerText);
	}

	// 从数据库中得到答案
	private void loadAnswer() {
		// The question text itself is the lookup key, so the answer is found only when the text
		// matches exactly what the DAO stores.
		answerText = new FaqDao(this).getAnswer(questionText);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_detail);
		final Intent intent = getIntent();
		questionText = intent.getStringExtra("question");
		// Must come before showQuestion; otherwise answerText is still null and the answer view is
		// left empty.
		loadAnswer();// 加载答案
		showQuestion();// 显示问题
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("CertificateQuestionDetailActivity");
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("CertificateQuestionDetailActivity");
		f.b(this);
	}

}
