/*
 * Exercises the main screen reached after registration: its three tabs and their fragments, the
 * update offer, the upload at start, an offline start, and the double-back exit. held reads the
 * Backend's per-user lists inside a lock on the Backend class. The tests read Backend's maps only
 * under this lock.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import backend.Backend;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.dao.LatestCertExamDao;
import com.jalnotra.projects.education.fragment.Fragment1;
import com.jalnotra.projects.education.fragment.Fragment2;
import com.jalnotra.projects.education.fragment.Fragment3;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

	/**
	 * Returns the list the map holds for uid, or null when it holds none. A comparison with
	 * List.of therefore fails until an upload has arrived.
	 */
	static List<Integer> held(Integer uid, Map<Integer, List<Integer>> lists) {
		synchronized (Backend.class) {
			return lists.get(uid);
		}
	}

	@Test
	public void startBuildsTabsUploadsListsAndOffersUpdate() {
		MainActivity main = register("北京", "软件工程");
		// The update offer appears asynchronously, so the test waits for a dialog before reading
		// its message.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("有新版本，是否更新？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
		assertEquals(3, tabs.getTabCount());
		String[] titles = { "备考榜", "证书榜", "我" };
		int[] icons = { R.drawable.zbyl_normal, R.drawable.zsyl_normal, R.drawable.wode_normal };
		Class<?>[] fragments = { Fragment1.class, Fragment2.class, Fragment3.class };
		// For each index the test checks the tab's icon and background drawables. It then selects
		// the tab, which must make its title the current tag and attach a fragment of the matching
		// class under that same tag.
		for (int i = 0; i < 3; i++) {
			View tab = tabs.getChildTabViewAt(i);
			assertEquals(icons[i], shadowOf(((ImageView) tab.findViewById(R.id.ivTabhostCustomIcon)).getDrawable()).getCreatedFromResId());
			assertEquals(R.drawable.ui_tab_custom_bg_selector, shadowOf(tab.getBackground()).getCreatedFromResId());
			tab(main, i);
			assertEquals(titles[i], ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
			assertTrue(fragments[i].isInstance(main.getSupportFragmentManager().findFragmentByTag(titles[i])));
		}

		// a certificate to prepare for and one of its tips collected, through the app's screens
		prepare(main, "软件设计师");
		tab(main, 0);
		ListView mine = (ListView) main.findViewById(android.R.id.list);
		// The test waits until the list holds only the one prepared certificate, which covers the
		// list's asynchronous load.
		idleUntil(() -> mine.getCount() == 1);
		row(mine, 0).performClick();
		ViewPagerActivity pager = next(ViewPagerActivity.class);
		// The pager's first page holds the tip list. The wait is for more than two rows, so the
		// row tapped below exists.
		ListView tips = (ListView) ((View) pager.pageViews.get(0)).findViewById(R.id.certificate_tip_list);
		idleUntil(() -> tips.getCount() > 2);
		row(tips, 1).performClick(); // the newest tip, under the list's header
		next(ReferenceTipsDetails.class).findViewById(R.id.collect_layout_collect_cert).performClick();
		assertEquals("收藏成功", toast());
		// Emptying the stored latest exams means the final check can only pass if the relaunch's
		// upload answer writes them again.
		new LatestCertExamDao(app()).replaceLatestExams(List.of());

		// A fresh main screen uploads on start, so the backend should end up holding tip 212 as
		// collected and certificate 2 as a reference for this uid.
		launch();
		main = next(MainActivity.class);
		int uid = main.uid;
		// The test waits on collections first, so references are already in place when they are
		// read.
		idleUntil(() -> List.of(212).equals(held(uid, Backend.collections)));
		assertEquals(List.of(2), held(uid, Backend.references));
		// the five exams still ahead, as the upload's answer gives them
		idleUntil(() -> new CertificationDao(app()).getLatestCertifications().size() == 5);
	}

	@Test
	public void offlineStartToastsAndStillBuildsTabs() {
		register("北京", "软件工程");
		settle(); // the first start's upload has landed
		// The first upload has already landed, so nothing can refill the emptied exams once the
		// device is offline.
		new LatestCertExamDao(app()).replaceLatestExams(List.of());
		offline();
		launch();
		MainActivity main = next(MainActivity.class);
		assertEquals("更新数据失败，请检查网络连接", toast());
		assertEquals(3, ((TabWidget) main.findViewById(android.R.id.tabs)).getTabCount());
		// with no latest exams stored (none came back), 我 hides their block
		tab(main, 2);
		assertEquals(View.GONE, main.findViewById(R.id.certContainer).getVisibility());
	}

	@Test
	public void backOnceToastsTwiceWithinTwoSecondsFinishes() throws InterruptedException {
		MainActivity main = register("北京", "软件工程");
		ShadowToast.reset();
		main.onBackPressed();
		assertEquals("请再按一次退出软件", toast());
		Thread.sleep(2100); // the app reads the wall clock
		// The 2.1 s sleep outlasts the two-second window, so this press counts as a first press
		// again and shows a second toast. Only the next press, inside the window, finishes the
		// screen.
		main.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
