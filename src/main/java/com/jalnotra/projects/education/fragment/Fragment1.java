/*
 * Shows the signed-in user's certificates as a list, each with a days-left countdown, plus up to
 * three rows of related certificate titles. onCreate builds the adapter and caches the application
 * object. onStart records the user id, shows the guide button the first time, and starts a
 * RefreshThread. loadCertificates puts the DAO result into the shared IconCache.items. buildList
 * turns those items into maps in displayList and then signals the handler with message 0.
 * loadRelatedTitles looks up the user's profession and passes its related certificate names to
 * bindTitles.
 */
package com.jalnotra.projects.education.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.adapter.ReferenceListAdapter;
import com.jalnotra.projects.education.model.ReferenceItem;
import com.jalnotra.projects.education.util.GuidePrefs;
import com.jalnotra.projects.education.util.IconCache;
import com.jalnotra.projects.education.util.IconLoader;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.dao.ProfessionRelatedDao;
import com.jalnotra.projects.education.dao.UserDao;
import com.jalnotra.projects.education.app.MainApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Fragment1 extends ListFragment {
	SimpleAdapter adapter;
	/**
	 * referenceList is the list given to the adapter in initAdapter; displayList is cleared and
	 * refilled by buildList with one map per certificate.
	 */
	List referenceList, displayList;
	private MainApplication app;
	TextView firstTitleView;
	TextView secondTitleView;
	TextView thirdTitleView;
	private int userId;
	private LinearLayout firstRow, secondRow, thirdRow;

	private final String tag = "Fragment1";
	/**
	 * Built with this fragment; buildList sends it message 0 once displayList has been rebuilt.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new ListUpdateHandler(this);

	/**
	 * Looks up the three title views and their rows in the activity, so it touches views and must
	 * run on the UI thread after the layout exists.
	 */
	private void bindTitles(List titles) {
		firstTitleView = (TextView) getActivity().findViewById(R.id.certTitle1);
		secondTitleView = (TextView) getActivity().findViewById(R.id.certTitle2);
		thirdTitleView = (TextView) getActivity().findViewById(R.id.certTitle3);
		firstRow = (LinearLayout) getActivity().findViewById(
				R.id.cert1_linearLayout1);
		secondRow = (LinearLayout) getActivity().findViewById(
				R.id.cert1_linearLayout2);
		thirdRow = (LinearLayout) getActivity().findViewById(
				R.id.cert1_linearLayout3);
		TextView texts[] = new TextView[] { firstTitleView, secondTitleView, thirdTitleView };
		LinearLayout rows[] = new LinearLayout[] { firstRow, secondRow,
				thirdRow };
		// Two titles fill rows 0 and 1 and hide row 2; five titles fill only the first three rows
		// and ignore the rest.
		if (texts.length >= titles.size()) {
			for (int i = 0; i < titles.size(); ++i) {
				texts[i].setText((CharSequence) titles.get(i));
				rows[i].setVisibility(View.VISIBLE);
				rows[i].setOnClickListener(itemClickListener);
			}
			for (int i = titles.size(); i < texts.length; ++i)
				rows[i].setVisibility(View.GONE);
		} else
			for (int i = 0; i < texts.length; ++i) {
				texts[i].setText((CharSequence) titles.get(i));
				rows[i].setVisibility(View.VISIBLE);
				rows[i].setOnClickListener(itemClickListener);
			}
	}

	/**
	 * Field initializers run at construction, so this listener is already set whenever bindTitles
	 * attaches it to a row.
	 */
	private View.OnClickListener itemClickListener = new CertClickListener(this);

	// Returns the seconds from now until the given yyyy-MM-dd date
	@SuppressLint("SimpleDateFormat")
	public static int secondsUntil(String date) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		int seconds = 0;
		try {
			Date today = new Date();
			Date next = sf.parse(date);
			// The parsed date is midnight in the default time zone, so a target 36 hours away
			// gives 129600; a past date gives a negative value.
			seconds = (int) ((next.getTime() - today.getTime()) / 1000);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On a parse failure seconds stays 0, which formatDaysLeft turns into an empty string.
		return seconds;
	}

	private String getDaysText(String date) {
		return formatDaysLeft(secondsUntil(date));
	}

	/**
	 * Sets app, which onStart and loadRelatedTitles read, so this has to run before either of
	 * them.
	 */
	private void initAdapter() {
		app = (MainApplication) getActivity().getApplication();
		referenceList = new ArrayList();
		displayList = new ArrayList();

		adapter = new ReferenceListAdapter(this, getActivity(), referenceList,
				R.layout.center_reference_item, new String[] {
						"reference_img", "reference_name", "reference_time",
						"reference_show_duoshao" }, new int[] {
						R.id.reference_img, R.id.reference_name,
						R.id.reference_show_zfbs,
						R.id.reference_show_duoshao
				});
		Log.i(tag, "" + adapter);
		setListAdapter(adapter);
	}

	/**
	 * The result goes into the static IconCache.items, the list that buildList walks.
	 */
	final void loadCertificates() {
		CertificationDao dao = new CertificationDao(getActivity());
		IconCache.items = dao
				.getCertificationsByUserId(getUserId());
	}

	/**
	 * The profession id comes from the user's uid, and its related certificate names become the
	 * row titles.
	 */
	final void loadRelatedTitles() {
		UserDao dao = new UserDao(getActivity());
		int pid = dao.getPid(app.getUid());
		ProfessionRelatedDao relatedDao = new ProfessionRelatedDao(getActivity());
		List relatedNames = relatedDao.getRelatedCertNames(pid);
		bindTitles(relatedNames);
	}

	// Converts seconds into a whole-day count, empty when not in the future
	public String formatDaysLeft(int seconds) {
		String show_count_cert = "";
		if (seconds > 0) {
			// Partial days round up: 129600 seconds is 129600 / 86400 = 1, plus 1 gives "2", and a
			// single second still shows "1".
			long days = seconds / 86400 + 1;
			show_count_cert = String.valueOf(days);
		}
		return show_count_cert;
	}

	/**
	 * Expects IconCache.items to be filled already, as loadCertificates does.
	 */
	public void buildList() {
		displayList.clear();
		HashMap<String, Object> map;
		for (ReferenceItem item : (List<ReferenceItem>) IconCache.items) {
			map = new HashMap();

			int iconId = R.drawable.male_icon;
			// Icons are loaded lazily into IconCache.iconMap; the second check is needed because
			// the map may still be null after loading, and then male_icon is kept.
			if (IconCache.iconMap == null)
				new IconLoader(getActivity()).load();
			if (IconCache.iconMap != null)
				if (IconCache.iconMap.get(item.getName()) != null)
					iconId = (Integer) IconCache.iconMap.get(item.getName());

			String show_count_cert, date;
			int flag;
			// The flag is 0 for the "2000-01-01" date, 2 when a countdown exists, and 1 when the
			// date is past or could not be parsed.
			if ("2000-01-01".equals(item.getDate())) {
				flag = 0;
				show_count_cert = "";
			} else {
				date = item.getDate();
				show_count_cert = getDaysText(date);
				flag = !"".equals(show_count_cert) ? 2
						: 1;
			}
			Log.i("CountTime", show_count_cert + "--" + item.getDate());
			map.put("reference_img", iconId);
			map.put("reference_name", item.getName());
			map.put("reference_time", item.getTime());
			map.put("reference_show_duoshao", show_count_cert);
			map.put("reference_show_duoshao_flag", flag);
			displayList.add(map);
		}
		// Sent only after every map has been added to displayList.
		handler.sendEmptyMessage(0);
	}

	/**
	 * Stays 0 until onStart copies the uid from the application.
	 */
	public int getUserId() {
		return userId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and relies on getActivity() already being attached.
		initAdapter();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment1, null);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.b.a.f.b("Fragment1");
	}

	@Override
	public void onResume() {
		super.onResume();
		com.b.a.f.a("Fragment1");
	}

	@Override
	public void onStart() {
		// getUserId passes the uid to getCertificationsByUserId. It must be set before the thread
		// starts.
		userId = app.getUid();
		// shouldShowGuide defaults to true, and markGuideShown stores false, so the button appears
		// only on the first start.
		if (GuidePrefs.shouldShowGuide(app, "ReferenceList_Guide")) {
			ImageButton button = (ImageButton) getActivity().findViewById(
					R.id.clickGuide);
			button.setVisibility(ImageButton.VISIBLE);
			GuidePrefs.markGuideShown(app, "ReferenceList_Guide");
		}
		// A new thread starts every time onStart runs, so each return to the fragment starts
		// another one.
		Thread thread = new RefreshThread(this);
		thread.start();
		super.onStart();
	}
}
