/*
 * Lets the user browse every certificate, narrowing the list by category spinner, by name search,
 * or to the ones related to their profession. onCreate loads the categories and all certificate
 * briefs from the DAOs. onActivityCreated then wires the spinner and search view and builds the
 * list. allItems keeps the full set of row maps, while displayed is the list the adapter shows.
 * The filters read displayed, and showAllItems restores it from allItems.
 */
package com.jalnotra.projects.education.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.MainApplication;
import com.jalnotra.projects.education.model.CertCategory;
import com.jalnotra.projects.education.model.ReferenceItem;
import com.jalnotra.projects.education.util.GuidePrefs;
import com.jalnotra.projects.education.util.IconCache;
import com.jalnotra.projects.education.util.IconLoader;
import com.jalnotra.projects.education.dao.CertTypeDao;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.dao.ProfessionRelatedDao;
import com.jalnotra.projects.education.dao.UserDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Fragment2 extends Fragment {
	private MainApplication app;
	/**
	 * After loadCategories this holds the "all" entry, then the "related" entry, then the DAO's
	 * types in their returned order.
	 */
	private LinkedList categories;
	private String[] categoryNames;
	private List certList;
	SearchView searchView;
	private ListView listView;
	ArrayAdapter spinnerAdapter = null;
	Spinner categorySpinner = null;
	private SimpleAdapter adapter;
	/**
	 * Mutated in place by refreshList and showAllItems so that an adapter built over it sees the
	 * change after notifyDataSetChanged.
	 */
	private List displayed;

	// The last id means every certificate, one past it means profession-related ones
	List filterByCategory(int id) {
		List data = new ArrayList();
		// With 5 DAO types categories.size() is 7, so id 6 (the "all" entry) copies every row and
		// id 7 (the "related" entry) collects related ones.
		if (id == categories.size() - 1) {
			for (int i = 0; i < displayed.size(); i++) {
				data.add(displayed.get(i));
			}
		} else if (id == categories.size()) {
			data = collectRelated();
		} else {
			// Matches certTid against the id and scans displayed rather than allItems, so it
			// narrows whatever is currently shown.
			for (int i = 0; i < displayed.size(); i++)
				if (((Integer) ((HashMap) displayed.get(i)).get("certTid")) == id)
					data.add(displayed.get(i));
		}
		return data;
	}

	private void loadCategories() {
		CertTypeDao dao = new CertTypeDao(getActivity());
		categories = dao.getAllTypes();
		CertCategory all = new CertCategory();
		// Both ids are computed before the two addFirst calls, so 5 DAO types give "all" id 6 and
		// "related" id 7.
		all.setId(categories.size() + 1);
		all.setName("全部证书");
		CertCategory related = new CertCategory();
		related.setId(categories.size() + 2);
		related.setName("专业相关证书");
		categories.addFirst(related);
		categories.addFirst(all);

		// Names follow list order, so spinner position 0 is "all" and position 1 is "related".
		categoryNames = new String[categories.size()];
		for (int i = 0; i < categoryNames.length; ++i) {
			categoryNames[i] = new String(((CertCategory) categories.get(i)).getName());
		}
	}

	/**
	 * Returns the id of the first category whose name matches exactly.
	 */
	int getCategoryId(String categoryName) {
		for (Object o : categories) {
			CertCategory category = (CertCategory) o;
			if (categoryName.equals(category.getName()))
				return category.getId();
		}
		// 0 when no category has the given name.
		return 0;
	}

	private void loadCertificates() {
		CertificationDao dao = new CertificationDao(getActivity());
		certList = dao.getAllCertificationBriefs();
	}

	/**
	 * Copies src before clearing would lose it only if src were displayed itself; otherwise the
	 * adapter's list is replaced in place and redrawn.
	 */
	private void refreshList(List src) {
		displayed.clear();
		displayed.addAll(src);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Needs certList from loadCertificates, so it runs after onCreate has completed.
	 */
	private void initList() {
		listView = (ListView) getActivity().findViewById(R.id.listTest2);
		displayed = new ArrayList();
		allItems = new ArrayList();
		for (Iterator i = certList.iterator(); i.hasNext();) {
			ReferenceItem item = (ReferenceItem) i.next();
			HashMap map = new HashMap();

			int iconId = R.drawable.male_icon;
			// Same lazy icon lookup as the reference list: it loads the map once, checks it again,
			// and falls back to male_icon.
			if (IconCache.iconMap == null)
				new IconLoader(getActivity()).load();
			if (IconCache.iconMap != null)
				if (IconCache.iconMap.get(item.getName()) != null)
					iconId = (Integer) IconCache.iconMap.get(item.getName());

			map.put("certIcon", iconId);
			map.put("certName", item.getName());
			map.put("certExamTime", item.getTime());
			// The certificate's certId is stored under certTid and compared with category ids by
			// filterByCategory.
			map.put("certTid", item.getCertId());
			displayed.add(map);
			// displayed and allItems hold the same map objects, so a change to one map shows in
			// both lists.
			allItems.add(map);
		}

		adapter = new SimpleAdapter(getActivity(), displayed,
				R.layout.fragment2_item, new String[] { "certIcon", "certName",
						"certExamTime" }, new int[] { R.id.cert_img,
						R.id.cert_name, R.id.cert_exam_time });

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new CertItemClickListener(this));
	}

	private void initSearch() {
		searchView = (SearchView) getActivity().findViewById(
				R.id.searchView_cert);
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
	}

	private void initSpinner() {
		categorySpinner = (Spinner) getActivity().findViewById(
				R.id.spinner_cert_category);
		spinnerAdapter = new ArrayAdapter(getActivity(),
				R.layout.my_selector_dialog, categoryNames);

		spinnerAdapter
				.setDropDownViewResource(R.layout.spinner_dropdown_item_0);
		categorySpinner.setAdapter(spinnerAdapter);
		// Selects position 0, the "all" entry, when the spinner is first set up.
		categorySpinner.setSelection(0, true);
		categorySpinner
				.setOnItemSelectedListener(new CategorySelectListener(this));
	}

	/**
	 * First rebinds the list to a fresh adapter over displayed, then refills displayed from
	 * allItems and redraws it.
	 */
	final void showAllItems() {
		updateAdapter(displayed);
		displayed.clear();
		displayed.addAll(allItems);
		adapter.notifyDataSetChanged();
	}
	private List allItems;

	/**
	 * Output follows the order of the related names. For each name only the first displayed row
	 * with that certName is kept, and names with no such row add nothing.
	 */
	private List collectRelated() {
		List result = new ArrayList();
		UserDao dao = new UserDao(getActivity());
		int pid = dao.getPid(app.getUid());
		ProfessionRelatedDao relatedDao = new ProfessionRelatedDao(getActivity());
		List relatedNames = relatedDao.getRelatedCertNames(pid);
		Iterator it = relatedNames.iterator();
		while (it.hasNext()) {
			String name = (String) it.next();
			for (int i = 0; i < displayed.size(); i++) {
				if (name.equals(((HashMap) displayed.get(i))
						.get("certName"))) {
					result.add(displayed.get(i));
					break;
				}
			}
		}
		return result;
	}

	public List searchByName(String key) {
		List data = new ArrayList();
		for (int i = 0; i < displayed.size(); i++) {
			String name = (String) ((HashMap) displayed.get(i))
					.get("certName");
			// A case-sensitive substring test; an empty key matches every row, because indexOf("")
			// is 0.
			if (name.indexOf(key) != -1) {
				data.add(displayed.get(i));
			}
		}
		return data;
	}

	/**
	 * Replaces the adapter field, so later notifyDataSetChanged calls go to the adapter built over
	 * data.
	 */
	public void updateAdapter(List data) {
		adapter = new SimpleAdapter(getActivity(), data,
				R.layout.fragment2_item, new String[] { "certIcon", "certName",
						"certExamTime" }, new int[] { R.id.cert_img,
						R.id.cert_name, R.id.cert_exam_time });
		listView.setAdapter(adapter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The spinner reads categoryNames, which exists because onCreate always runs before
		// onActivityCreated.
		initSpinner();
		initSearch();

		initList();

		// Shown only until markGuideShown stores false for this key.
		if (GuidePrefs.shouldShowGuide(app, "CertificateList_Guide")) {
			ImageButton button = (ImageButton) getActivity().findViewById(
					R.id.certListGuide);
			button.setVisibility(ImageButton.VISIBLE);
			GuidePrefs.markGuideShown(app, "CertificateList_Guide");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// app is set first because it is needed later by collectRelated and by the guide check.
		app = (MainApplication) getActivity().getApplication();
		loadCategories();
		loadCertificates();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment2, null);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.b.a.f.b("Fragment2");
	}

	@Override
	public void onResume() {
		super.onResume();
		com.b.a.f.a("Fragment2");
	}
}
