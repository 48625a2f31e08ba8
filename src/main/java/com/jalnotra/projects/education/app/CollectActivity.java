/*
 * Lists the current user's collected tips. onCreate records the user id from the application and
 * calls setupList. setupList binds a ReferenceListAdapter to collectItems with four keys mapped to
 * row views, then starts a CollectThread with this activity. loadCollects stores the user's
 * collections in IconCache.collectedTips. fillAdapter builds one map per entry into collectMaps
 * and then sends resultWhat to the CollectHandler.
 */
package com.jalnotra.projects.education.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.b.a.f;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.adapter.ReferenceListAdapter;
import com.jalnotra.projects.education.dao.TipCollectionDao;
import com.jalnotra.projects.education.model.CertSchedule;
import com.jalnotra.projects.education.util.IconCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CollectActivity extends Activity {

	ReferenceListAdapter adapter;

	// 用于获取用id
	private MainApplication application;
	/**
	 * Read once in onCreate, before setupList starts the thread, so loadCollects sees the id of
	 * the user logged in at creation.
	 */
	private int userId;

	private final String logTag = "CollectAcitivity";
	/**
	 * The message code fillAdapter sends to the handler when the maps are ready.
	 */
	final int resultWhat = 0;// 返回的what
	/**
	 * This is the list the adapter displays; fillAdapter fills collectMaps instead.
	 */
	ArrayList collectItems;
	ArrayList collectMaps;

	private void setupList() {
		collectItems = new ArrayList();

		collectMaps = new ArrayList();
		// 装载adapterItem以及为adapterItem添加新的项目

		adapter = new ReferenceListAdapter(
				CollectActivity.this,
				collectItems, // 这个是首先设置的dataList，一个数据集合，每个列表项的数据都在这个数据集合中
				R.layout.center_tip_item_two, // 列表项的布局，比如是ListViewItem
				new String[] { "me_collect_tips_img", // 这个是需要调用data键值对的key值
						"me_collect_tips_title", "me_collect_tips_author",
						"me_collect_tips_date" },
				new int[] { R.id.me_collect_tips_img, // 这个就是列表项布局的属性
						R.id.me_collect_tips_title, R.id.me_collect_tips_author,
						R.id.me_collect_tips_date });

		final ListView mList = (ListView) findViewById(R.id.me_collect_tips_listView);
		mList.setAdapter(adapter);

		// 加载adapterItem的操作
		new CollectThread(this).start();// 加载收藏的线程
	}

	// 装载所有的知识点
	final void loadCollects() {
		 // The result goes into the static IconCache.collectedTips, which every instance shares.
		 // fillAdapter reads it, so it must run after this.
		 IconCache.collectedTips = new TipCollectionDao(this).getCollections(userId);
	}

	// 填充列表数据
	public void fillAdapter() {
		// 只装知识点
		CertSchedule schedule;

		// Cleared so that a repeated fill rebuilds the rows instead of appending duplicates.
		collectMaps.clear();

		// 存放知识点的map
		HashMap map;

		for (Iterator iterator = IconCache.collectedTips.iterator(); iterator
				.hasNext(); collectMaps.add(map)) {
			schedule = (CertSchedule) iterator.next();
			map = new HashMap();
			// Every row gets the same tip icon. The author slot shows the schedule's place, and
			// the date slot shows its note.
			map.put("me_collect_tips_img", R.drawable.icon_tip);
			map.put("me_collect_tips_title", schedule.getTitle());
			map.put("me_collect_tips_author", schedule.getPlace());
			map.put("me_collect_tips_date",
					schedule.getNote());
			Log.i(logTag,
					schedule.getId() + "--" + schedule.getMonth() 
							+ "--" + schedule.getTitle() + "--"
							+ schedule.getPlace() + "--"
							+ schedule.getNote() 
							+ "--" + schedule.getTime());

		}

		// Sent even when no tips were collected, so the handler still runs with an empty
		// collectMaps.
		handler.sendEmptyMessage(resultWhat);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new CollectHandler(this);

	public void collect_ret(View v) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.me_collect_tips);
		super.onCreate(savedInstanceState);
		application = (MainApplication) getApplication();
		// getUid is called directly, so a value of -1 would be passed to the DAO unchanged.
		userId = application.getUid();

		this.setupList();

	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("CollectActivity");// 统计时长
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("CollectActivity");
		f.b(this);
	}
}
