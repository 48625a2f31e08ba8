/*
 * Lists the common questions for the certificate named by the "certName" intent extra. onCreate
 * creates the three lists and binds a SimpleAdapter to adapterItems, which shows each row's
 * "question" value. It then registers a CertificateQuestionItemClickListener and finally starts a
 * CertificateQuestionLoadThread; both, like the CertificateQuestionHandler, are handed this
 * activity. loadQuestions, saveQuestions and showQuestions are package-private, so other classes
 * in this package that hold this activity can call them.
 */
package com.jalnotra.projects.education.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.FaqDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

	/*
	 * 要从主activity传过来的certificatename，根据这个certificatename和从数据库读取的常见Q&A，显示出来
	 */

	public class CertificateQuestionActivity extends Activity {

	// 必要数据：List<String> questionNames : 存储 问题 名称的内容
	// 存储questions的值
	List questionNames;

	// certName 用于进行问题的查询使用
	String certName;

	// 存放问题的时候需要的id
	List adapterItems;
	/**
	 * Bound to adapterItems only. showQuestions fills questionMaps, which the adapter does not
	 * read.
	 */
	SimpleAdapter adapter;

	// String key的问题的列表
	List questionMaps;

	private ListView questionListView;

	MainApplication application;

	private final int stateOne = 1;
	private final int stateTwo = 2;
	private final int stateThree = 3;
	private final int stateFour = 4;
	RelativeLayout contentLayout;

	public void cetificate_question_ret(View v) {
		this.finish();
	}

	// 加载问题，从数据库中加载问题的内容
	final void loadQuestions() {
		// Requires questionNames to be non-null, so it must run after onCreate creates the list.
		// The clear affects the old list, and the next line then replaces the reference with the
		// DAO's result.
		questionNames.clear();// 存储questions的值
		questionNames = new FaqDao(this).getQuestions(certName);
	}

	// 存储问题
	final void saveQuestions(List allquestions) {
		// Writes the whole list through a new FaqDao.
		new FaqDao(this).saveQuestions(allquestions);
	}

	// 把问题准备好
	final void showQuestions(List allquestions) {
		Log.i("devtag", "第三步");
		// Cleared first so that repeated calls rebuild questionMaps instead of appending
		// duplicates.
		questionMaps.clear();

		for (Iterator iterator = allquestions.iterator(); iterator
				.hasNext();) {
			// Each element is cast to String, so a list holding anything else throws
			// ClassCastException.
			String questionname = (String) iterator.next();

			// One map per question, under the "question" key the adapter also uses. For example,
			// two questions produce two maps.
			HashMap map = new HashMap();
			map.put("question", questionname);

			questionMaps.add(map);
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new CertificateQuestionHandler(this);

	// 直接注册itemlistener
	private AdapterView.OnItemClickListener itemClickListener = new CertificateQuestionItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.certificate_question);

		application = (MainApplication) getApplication();

		// 声明我们用到的一些变量
		questionNames = new ArrayList();
		adapterItems = new ArrayList();
		questionMaps = new ArrayList();

		// 从主Activity中获得certName
		contentLayout = (RelativeLayout) findViewById(R.id.certificate_question_layout);
		certName = getIntent().getStringExtra("certName");

		// 问题的设置工作
		adapter = new SimpleAdapter(CertificateQuestionActivity.this,
				adapterItems, R.layout.question_item, new String[] { "question" },
				new int[] { R.id.question_item_textView } // 用到String 类型的index
		);
		questionListView = (ListView) findViewById(R.id.certificate_question_listView);
		questionListView.setAdapter(adapter);

		questionListView.setOnItemClickListener(itemClickListener);// 加入item监听器

		// Started last, after the adapter and listener are in place.
		new CertificateQuestionLoadThread(this).start();// 线程
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("CertificateQuestionActivity");
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("CertificateQuestionActivity");
		f.b(this);
	}
}
