/*
 * Opens a tip's detail screen from the first certificate's pager and checks its header fields, its
 * late-loading text, the bar that tapping the text toggles, collecting only once, sharing and
 * closing. openTip waits for the full list and adds one to the row index to step over the list's
 * header.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.TipCollectionDao;

import org.junit.Test;

public class ReferenceTipsDetailsTest extends AppTest {

	/** Opens the pager of the first certificate in 备考榜 and taps tip row there. */
	static ReferenceTipsDetails openTip(MainActivity main, int row) {
		// The test waits for all ten rows so the tap never lands on a list still loading. Because
		// of the header at row 0, row 0 of openTip means the first tip.
		ListView list = (ListView) openReference(main, 0).findViewById(R.id.certificate_tip_list);
		idleUntil(() -> list.getCount() == 10);
		row(list, row + 1).findViewById(R.id.need_reference).performClick();
		return next(ReferenceTipsDetails.class);
	}

	@Test
	public void tipShowsTextTogglesBarCollectsOnceSharesAndCloses() {
		ReferenceTipsDetails tip = openTip(withReferences("软件设计师"), 0);
		assertEquals("软件设计师经验分享", text(tip, R.id.tips_details_title));
		assertEquals("李老师", text(tip, R.id.tips_details_date));
		assertEquals("2014-06-10", text(tip, R.id.tips_details_author));
		// The body text arrives asynchronously, so the test waits only for its start.
		idleUntil(() -> text(tip, R.id.category_details_website_url).startsWith("软件设计师经验分享：软件设计师复习要先通读大纲"));

		View bar = tip.findViewById(R.id.tips_details_container), text = tip.contentView;
		// Each tap on the text switches the bar between hidden and visible.
		text.performClick();
		assertEquals(View.GONE, bar.getVisibility());
		text.performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());

		TipCollectionDao collections = new TipCollectionDao(app());
		int uid = ((MainApplication) app()).getUid();
		// Collecting hides the bar. A second collect, after the bar is shown again, reports that
		// the tip is already collected, and the DAO still holds one entry for tip 212.
		tip.findViewById(R.id.collect_layout_collect_cert).performClick();
		assertEquals("收藏成功", toast());
		assertEquals(View.GONE, bar.getVisibility());
		text.performClick();
		tip.findViewById(R.id.collect_layout_collect_cert).performClick();
		assertEquals("已经收藏成功", toast());
		assertEquals(1, collections.getCollectionIds(uid, 212).size());

		text.performClick();
		tip.findViewById(R.id.category_details_enroll_introduce).performClick();
		assertEquals(View.GONE, bar.getVisibility());
		// Share goes through a chooser: the started intent carries the ACTION_SEND intent in
		// EXTRA_INTENT.
		Intent shared = shadowOf(tip).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("软件设计师经验分享"));

		text.performClick();
		// This last button also hides the bar.
		tip.findViewById(R.id.category_details_fee_introduce).performClick();
		assertEquals(View.GONE, bar.getVisibility());
	}
}
