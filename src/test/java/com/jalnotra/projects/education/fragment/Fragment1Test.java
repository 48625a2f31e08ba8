/*
 * Checks the 备考榜 tab. It covers the prepared certificates with their exam times, days left and
 * icons, a row tap opening the pager, deletion by long press, and the empty state with its related
 * catalog and its guide shown once. daysLeft joins three text views of a row, so each state can be
 * compared as one string.
 */
package com.jalnotra.projects.education.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.CertificateDetailsActivity;
import com.jalnotra.projects.education.app.MainActivity;
import com.jalnotra.projects.education.app.MainApplication;
import com.jalnotra.projects.education.app.ViewPagerActivity;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.model.ReferenceItem;
import com.jalnotra.projects.education.util.IconCache;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class Fragment1Test extends AppTest {

	/**
	 * For an exam still ahead this gives 还有, the number of days and 天. The ended and
	 * refer-to-details states fill the same views with other text.
	 */
	static String daysLeft(View row) {
		return text(row, R.id.reference_start_time) + text(row, R.id.reference_show_duoshao)
				+ text(row, R.id.reference_suffix);
	}

	@Test
	public void listsCertificatesWithDaysLeftAndTapOpensPager() {
		MainActivity main = register("北京", "软件工程");
		prepare(main, "全国计算机等级考试");
		prepare(main, "日语能力考试");
		prepare(main, "法律职业资格");
		tab(main, 0);
		ListView list = (ListView) main.findViewById(android.R.id.list);
		// The test waits until all three prepared certificates are listed, in the order they were
		// prepared.
		idleUntil(() -> list.getCount() == 3);
		View first = row(list, 0);
		assertEquals("全国计算机等级考试", text(first, R.id.reference_name));
		assertEquals("每年3月、9月", text(first, R.id.reference_show_zfbs));
		// The day count runs from today to 2031-03-28, so the check holds on any run date; from
		// 2031-03-18, for example, it would be 10.
		long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse("2031-03-28"));
		assertEquals("还有" + days + "天", daysLeft(first));
		assertEquals(IconCache.iconMap.get("全国计算机等级考试"),
				shadowOf(((ImageView) first.findViewById(R.id.reference_img)).getDrawable()).getCreatedFromResId());
		assertEquals("日语能力考试", text(row(list, 1), R.id.reference_name));
		// The second row shows the ended text and the third the refer-to-details text.
		assertEquals("考试已结束", daysLeft(row(list, 1)));
		assertEquals("请参考证书详情", daysLeft(row(list, 2)));

		row(list, 1).performClick();
		ViewPagerActivity pager = next(ViewPagerActivity.class);
		assertEquals("日语能力考试", text(pager, R.id.viewpager_select_prompt));
	}

	@Test
	public void longPressAndConfirmDeletesCertificate() {
		MainActivity main = register("北京", "软件工程");
		// Waiting for the update offer first means the later latest-dialog lookup finds the delete
		// confirmation, not the update offer.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // the update offer
		prepare(main, "软件设计师");
		prepare(main, "大学英语四级");
		tab(main, 0);
		ListView list = (ListView) main.findViewById(android.R.id.list);
		idleUntil(() -> list.getCount() == 2);
		// A long press opens a confirmation. Its ok button removes the first row from the list and
		// from the stored certificates.
		row(list, 0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alertdialog_double_ok).performClick();
		assertEquals("删除成功", toast());
		idleUntil(() -> list.getCount() == 1);
		assertEquals("大学英语四级", text(row(list, 0), R.id.reference_name));
		int uid = ((MainApplication) app()).getUid();
		List<?> kept = new CertificationDao(app()).getCertificationsByUserId(uid);
		assertEquals(1, kept.size());
		assertEquals("大学英语四级", ((ReferenceItem) kept.get(0)).getName());
	}

	@Test
	public void noCertificatesShowsRelatedCatalogAndGuideOnce() {
		// This user has nothing prepared, so the guide overlay shows; a tap hides it.
		MainActivity main = register("北京", "通信工程");
		View guide = main.findViewById(R.id.clickGuide);
		assertEquals(View.VISIBLE, guide.getVisibility());
		guide.performClick();
		assertEquals(View.GONE, guide.getVisibility());

		ViewGroup catalog = (ViewGroup) main.findViewById(R.id.catalogLayout);
		// The catalog appears asynchronously. Its first two entries are filled and the third row
		// is hidden.
		idleUntil(() -> catalog.getVisibility() == View.VISIBLE);
		assertEquals("全国计算机等级考试", text(main, R.id.certTitle1));
		assertEquals("软件设计师", text(main, R.id.certTitle2));
		assertEquals(View.GONE, main.findViewById(R.id.cert1_linearLayout3).getVisibility());
		main.findViewById(R.id.cert1_linearLayout2).performClick();
		CertificateDetailsActivity details = next(CertificateDetailsActivity.class);
		assertEquals("软件设计师", text(details, R.id.certname_textview));

		ViewGroup rows = (ViewGroup) catalog.getChildAt(0);
		// The catalog's add button switches to the 证书榜 tab.
		rows.getChildAt(rows.getChildCount() - 1).performClick(); // the catalog's add button
		assertEquals("证书榜", ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());

		// After a relaunch the guide stays hidden, so its dismissal is stored.
		launch();
		assertEquals(View.GONE, next(MainActivity.class).findViewById(R.id.clickGuide).getVisibility());
	}
}
