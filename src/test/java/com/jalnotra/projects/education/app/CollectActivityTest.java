/*
 * Tests the collections screen. Two 软件设计师 tips are collected from 备考榜 through openTip. The screen
 * must then list them, open one in ReferenceTipsDetails without its collect button, and delete one
 * after a long press and confirmation, which also removes it from TipCollectionDao.
 */
package com.jalnotra.projects.education.app;

import static com.jalnotra.projects.education.app.ReferenceTipsDetailsTest.openTip;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.TipCollectionDao;
import com.jalnotra.projects.education.model.CertSchedule;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CollectActivityTest extends AppTest {

	static View item(ListView list, int position) {
		// The tests click this child of the row, not the list item.
		return row(list, position).findViewById(R.id.tiplist_item_layout);
	}

	@Test
	public void collectionsListTipsOpenTheirDetailAndDeleteOnLongPress() {
		MainActivity main = withReferences("软件设计师");
		openTip(main, 0).findViewById(R.id.collect_layout_collect_cert).performClick();
		openTip(main, 1).findViewById(R.id.collect_layout_collect_cert).performClick();

		main.collect_cilck(null);
		CollectActivity collect = next(CollectActivity.class);
		ListView list = (ListView) collect.findViewById(R.id.me_collect_tips_listView);
		idleUntil(() -> list.getCount() == 2);
		assertEquals("软件设计师考后成绩查询",
				text(item(list, 1), R.id.me_collect_tips_title));

		item(list, 1).performClick();
		ReferenceTipsDetails tip = next(ReferenceTipsDetails.class);
		assertEquals("软件设计师考后成绩查询", text(tip, R.id.tips_details_title));
		// Opened from the collections, the detail page hides its collect button.
		assertEquals(View.GONE, tip.findViewById(R.id.collect_layout_collect_cert).getVisibility());
		// The website text arrives in the background, so the test waits for its prefix.
		idleUntil(() -> text(tip, R.id.category_details_website_url).startsWith("软件设计师考后成绩查询："));

		item(list, 0).performLongClick();
		// The confirm button of the app's own two-button dialog layout.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alertdialog_double_ok).performClick();
		idleUntil(() -> list.getCount() == 1);
		// Deletion reaches storage: the current uid has exactly one collection left.
		List<CertSchedule> stored = new TipCollectionDao(app()).getCollections(((MainApplication) app()).getUid());
		assertEquals(1, stored.size());
		assertEquals("软件设计师考后成绩查询", stored.get(0).getTitle());
	}
}
