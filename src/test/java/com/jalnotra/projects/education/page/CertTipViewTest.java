package com.jalnotra.projects.education.page;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.MainActivity;
import com.jalnotra.projects.education.app.ViewPagerActivity;
import com.jalnotra.projects.education.dao.TipDao;

import org.junit.Test;

public class CertTipViewTest extends AppTest {

	/**
	 * Once the loads under way (covers among them) have landed, scrolls the list to its top, drags
	 * it down and lets go: a pull-to-refresh.
	 */
	static void pull(ListView list) {
		settle();
		list.setSelection(0);
		idleFor(100);
		long t = SystemClock.uptimeMillis();
		int[] ys = { 0, 100, 200, 600, 1200, 1200 };
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < ys.length - 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			list.onTouchEvent(MotionEvent.obtain(t, t, action, 10, ys[i], 0));
		}
	}

	/** The text of view id in data row (after the list's refresh header). */
	static String cell(ListView list, int row, int id) {
		return text(row(list, row + 1), id);
	}

	static ListView tips(ViewPagerActivity pager, int rows) {
		ListView list = (ListView) pager.findViewById(R.id.certificate_tip_list);
		idleUntil(() -> list.getCount() == rows + 2); // with header and footer
		return list;
	}

	@Test
	public void firstOpenLoadsEightTipsMoreAppendsThreePullReloads() {
		ViewPagerActivity pager = openReference(withReferences("软件设计师"), 0);
		ListView list = tips(pager, 8);
		assertEquals("软件设计师经验分享", cell(list, 0, R.id.certificate_tip_title));
		assertEquals("李老师", cell(list, 0, R.id.certificate_tip_author));
		assertEquals("2014-06-10", cell(list, 0, R.id.certificate_tip_date));
		// the first open refreshes twice (startRefreshing fires the listener, then the handler
		// asks again): the store is read once both have landed
		settle();
		TipDao tips = new TipDao(app());
		assertEquals(8, tips.getTips("软件设计师").size());

		pager.findViewById(R.id.certificate_tip_load_more).performClick();
		tips(pager, 11);
		assertEquals("软件设计师高频考点汇总", cell(list, 8, R.id.certificate_tip_title));
		assertEquals(11, tips.getTips("软件设计师").size());

		pull(list);
		tips(pager, 8);
		assertEquals(8, tips.getTips("软件设计师").size());
	}

	@Test
	public void reopeningShowsStoredTipsAndFailedLoadsKeepTheList() {
		MainActivity main = withReferences("软件设计师");
		ViewPagerActivity first = openReference(main, 0);
		tips(first, 8);
		first.findViewById(R.id.certificate_tip_load_more).performClick();
		tips(first, 11);

		ViewPagerActivity again = openReference(main, 0);
		ListView list = tips(again, 11); // stored, not refreshed back to 8
		again.findViewById(R.id.certificate_tip_load_more).performClick();
		tips(again, 12);
		again.findViewById(R.id.certificate_tip_load_more).performClick();
		idleUntil(() -> app().getString(R.string.service_empty).equals(toast()));
		tips(again, 12);

		backend.Backend.stop();
		pull(list);
		idleUntil(() -> app().getString(R.string.service_conn_error).equals(toast()));
		tips(again, 12);
		assertEquals(12, new TipDao(app()).getTips("软件设计师").size());
	}
}
