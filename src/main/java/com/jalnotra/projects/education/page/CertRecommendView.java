/*
 * Drives a pull-to-refresh list of recommendation rows for one category. initView wires up the
 * list, the footer button and the listeners, then starts RecommendLoadThread. That thread reads
 * stored records through RecommendDao, turns them into row maps in recommendBuffer and posts
 * message 0 to RecommendHandler. Server loads go through RecommendLoadTask, which saves the
 * fetched records, re-reads the whole store into recommendBuffer and copies it into recommendList
 * when done. initView must run before any load, because it creates both lists.
 */
package com.jalnotra.projects.education.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.adapter.RecommendAdapter;
import com.jalnotra.projects.education.app.MainApplication;
import com.jalnotra.projects.education.app.ViewPagerActivity;
import com.jalnotra.projects.education.util.IconCache;
import com.jalnotra.projects.education.dao.RecommendDao;
import com.jalnotra.projects.education.model.CertDetail;
import com.jalnotra.projects.education.model.ReferenceItem;
import com.jalnotra.projects.education.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/***
 * 认证推荐
 * 
 * */
public class CertRecommendView {

	Context context;
	private LayoutInflater inflater;
	MainApplication app;
	private View rootView;
	String categoryName;

	/**
	 * Rows backing the adapter; only the handler and the load task's result step refill it, each
	 * time from recommendBuffer.
	 */
	List recommendList;
	/**
	 * Staging list filled by buildItems, so rows can be built off the main thread before being
	 * copied into recommendList.
	 */
	List recommendBuffer;
	RecommendAdapter adapter;

	RefreshListView listView;
	Button loadMoreButton;
	private final int MODE_REFRESH = 1;
	private final int MODE_APPEND = 2;
	private final int RESULT_EMPTY = 3;
	private final int RESULT_ERROR = 4;
	/**
	 * A refresh asks for begin 0, limit 6; each press of the footer button asks for 3 more,
	 * starting at the current row count.
	 */
	final int REFRESH_PAGE_SIZE = 6;
	final int LOAD_MORE_PAGE_SIZE = 3;

	@SuppressLint("HandlerLeak")
	Handler handler = new RecommendHandler(this);

	private AbsListView.OnScrollListener scrollListener = new RecommendScrollListener(this);

	public CertRecommendView(Context context, View rootView, int index) {
		super();
		this.context = context;
		this.rootView = rootView;
		inflater = ((ViewPagerActivity) context).getLayoutInflater();
		app = (MainApplication) ((ViewPagerActivity) this.context)
				.getApplication();
		// index must be a valid position in IconCache.items; the resulting name keys both the
		// local store query and the c_name server parameter.
		categoryName = ((ReferenceItem) IconCache.items.get(index)).getName();
	}

	final void buildItems(List records) {
		// Cleared first so the buffer mirrors only the latest store read instead of accumulating
		// across loads.
		recommendBuffer.clear();
		Iterator iterator = records.iterator();
		while (iterator.hasNext()) {
			CertDetail detail = (CertDetail) iterator.next();
			Map<String, Object> map = new HashMap<String, Object>();
			// Only the first three keys are bound to views in initView; the image URL and id
			// entries stay in the map unbound.
			map.put("certificate_recommend_img", R.drawable.recommends_default);
			map.put("certificate_recommend_name", detail.getDate());
			map.put("certificate_recommend_publish", detail.getLevel());
			map.put("certificate_recommend_imageurl", detail.getFee());
			Log.i("recommendImageUrl", detail + "--");
			Log.i("recommendImageUrl", detail.getFee() + "--");
			map.put("certificate_recommend_id", detail.getId());
			recommendBuffer.add(map);
		}
	}

	final List fetchRecommendData() {
		RecommendDao dao = new RecommendDao(context);
		return dao.getRecommends(categoryName);
	}

	public void initView() {
		recommendList = new ArrayList();
		recommendBuffer = new ArrayList();
		listView = (RefreshListView) rootView
				.findViewById(R.id.certificate_recommend_list);
		adapter = new RecommendAdapter(context, this.recommendList,
				R.layout.certificate_recommend_item, new String[] {
						"certificate_recommend_img",
						"certificate_recommend_name",
						"certificate_recommend_publish" }, new int[] {
						R.id.certificate_recommend_img,
						R.id.certificate_recommend_name,
						R.id.certificate_recommend_publish });

		View footerView = inflater.inflate(
				R.layout.certificate_recommend_footer, null);
		listView.addFooterView(footerView);
		listView.setAdapter(this.adapter);
		listView.setOnScrollListener(this.scrollListener);
		listView.setonRefreshListener(new RecommendRefreshListener(this));
		loadMoreButton = (Button) footerView
				.findViewById(R.id.certificate_recommend_more);
		loadMoreButton
				.setOnClickListener(new RecommendMoreClickListener(this));
		new RecommendLoadThread(this).start();
	}

}
