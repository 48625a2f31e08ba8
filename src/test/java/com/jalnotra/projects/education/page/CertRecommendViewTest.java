package com.jalnotra.projects.education.page;

import static com.jalnotra.projects.education.page.CertTipViewTest.pull;
import static com.jalnotra.projects.education.page.CertTipViewTest.cell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.ViewPagerActivity;
import com.jalnotra.projects.education.dao.RecommendDao;

import org.junit.Test;

public class CertRecommendViewTest extends AppTest {

	static ListView books(ViewPagerActivity pager, int rows) {
		ListView list = (ListView) pager.findViewById(R.id.certificate_recommend_list);
		idleUntil(() -> list.getAdapter() != null && list.getCount() == rows + 2); // with header and footer
		return list;
	}

	static Bitmap cover(ListView list, int row) {
		View view = row(list, row + 1).findViewById(R.id.recommend_item_image);
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
	}

	@Test
	public void secondPageLoadsSixBooksWithCoversMoreAppendsThreePullReloads() {
		ViewPagerActivity pager = openReference(withReferences("软件设计师"), 0);
		idleFor(100);
		assertNull(((ListView) pager.findViewById(R.id.certificate_recommend_list)).getAdapter());
		pager.findViewById(R.id.viewpager_select_outline).performClick();
		ListView list = books(pager, 6);
		assertEquals("软件设计师冲刺宝典", cell(list, 0, R.id.recommend_item_name));
		assertEquals("机械工业出版社", cell(list, 0, R.id.recommend_item_publish));
		// the first open refreshes twice (startRefreshing fires the listener, then the handler
		// asks again): the store is read once both have landed
		settle();
		RecommendDao dao = new RecommendDao(app());
		assertEquals(6, dao.getRecommends("软件设计师").size());

		row(list, list.getCount() - 1).findViewById(R.id.certificate_recommend_more).performClick();
		books(pager, 9);
		assertEquals("软件设计师历年真题详解", cell(list, 8, R.id.recommend_item_name));
		// a row not yet on screen: the placeholder until its cover arrives
		assertEquals(R.drawable.empty_photo, shadowOf(cover(list, 8)).getCreatedFromResId());
		idleUntil(() -> cover(list, 8).getHeight() == 120);
		assertEquals(9, dao.getRecommends("软件设计师").size());

		pull(list);
		books(pager, 6);
		assertEquals(6, dao.getRecommends("软件设计师").size());
	}
}
