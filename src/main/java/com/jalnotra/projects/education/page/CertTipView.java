/*
 * Drives a pull-to-refresh list of tip rows for the category at categoryIndex, using its own
 * handler, task and page sizes. initView starts TipLoadThread, which loads stored tips into the
 * static IconCache.tips, converts them into maps in tipBuffer and posts message 0 to TipHandler.
 * TipLoadTask fetches from the server, saves the page, reloads IconCache.tips the same way and
 * copies tipBuffer into tipList when it finishes. tipList backs the adapter and is refilled only
 * on those two paths.
 */
package com.jalnotra.projects.education.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleAdapter;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.adapter.ReferenceListAdapter;
import com.jalnotra.projects.education.app.MainApplication;
import com.jalnotra.projects.education.app.ViewPagerActivity;
import com.jalnotra.projects.education.util.IconCache;
import com.jalnotra.projects.education.dao.TipDao;
import com.jalnotra.projects.education.model.CertExam;
import com.jalnotra.projects.education.model.ReferenceItem;
import com.jalnotra.projects.education.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/***
 * 小贴士
 * */
public class CertTipView {

	Context context;
	private LayoutInflater inflater;
	private View rootView;
	MainApplication app;

	List tipList;
	List tipBuffer;
	/**
	 * Kept as an index rather than a name, so each fetch and each server request looks up
	 * IconCache.items again at that position.
	 */
	int categoryIndex;

	RefreshListView listView;
	Button loadMoreButton;
	SimpleAdapter adapter;
	private final int MODE_REFRESH = 1;
	private final int MODE_APPEND = 2;
	private final int RESULT_EMPTY = 3;
	private final int RESULT_ERROR = 4;
	/**
	 * A refresh asks for begin 0, limit 8; the footer button asks for 3 more, starting at the
	 * number of rows shown.
	 */
	final int REFRESH_PAGE_SIZE = 8;
	final int LOAD_MORE_PAGE_SIZE = 3;

	@SuppressLint("HandlerLeak")
	Handler handler = new TipHandler(this);

	public CertTipView(Context context, View rootView, int categoryIndex) {
		super();
		this.context = context;
		this.rootView = rootView;
		this.categoryIndex = categoryIndex;
		inflater = ((ViewPagerActivity) context).getLayoutInflater();
		app = (MainApplication) ((ViewPagerActivity) this.context)
				.getApplication();
	}

	/**
	 * 构建Items
	 * */
	final void buildTipItems(List records) {
		// The title, author and date cells take the record's date, location and fee fields, which
		// TipLoadTask fills from the JSON title, author and time keys.
		tipBuffer.clear();
		Iterator iterator = records.iterator();
		while (iterator.hasNext()) {
			CertExam tip = (CertExam) iterator.next();
			HashMap hashMap = new HashMap();
			hashMap.put("certificate_tip_img", R.drawable.tips_default);
			hashMap.put("certificate_tip_title", tip.getDate());
			hashMap.put("certificate_tip_author", tip.getLocation());
			hashMap.put("certificate_tip_date", tip.getFee());
			hashMap.put("certificate_tip_id", tip.getId());
			tipBuffer.add(hashMap);
		}
	}

	/**
	 * 从数据库中取出小贴士数据
	 * */
	final void fetchTipData() {
		// The result is stored in the static IconCache.tips instead of being returned.
		// Callers read that field right after this call.
		TipDao dao = new TipDao(context);
		IconCache.tips = dao
				.getTips(((ReferenceItem) IconCache.items.get(categoryIndex)).getName());
	}

	/**
	 * Creates both lists before the adapter and the load thread, since every later load writes
	 * into them.
	 */
	public void initView() {
		tipList = new ArrayList();
		tipBuffer = new ArrayList();
		adapter = new ReferenceListAdapter(context, tipList,
				R.layout.center_reference_need_item, new String[] {
						"certificate_tip_img", "certificate_tip_title",
						"certificate_tip_author", "certificate_tip_date" },
				new int[] { R.id.certificate_tip_img,
						R.id.certificate_tip_title, R.id.certificate_tip_author,
						R.id.certificate_tip_date });

		listView = (RefreshListView) rootView
				.findViewById(R.id.certificate_tip_list);
		View footerView = inflater.inflate(R.layout.certificate_tip_footer,
				null);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new TipRefreshListener(this));
		loadMoreButton = (Button) rootView
				.findViewById(R.id.certificate_tip_load_more);
		loadMoreButton.setOnClickListener(new TipMoreClickListener(this));
		new TipLoadThread(this).start();
	}

}
