/*
 * Drives the guide screen's page flipper with synthetic horizontal swipes, then checks the shown
 * page, the three indicator dots and the start button. fling builds one touch gesture. assertPage
 * checks the flipper's child index and which dot carries the chosen drawable. The test swipes
 * forward, tries a swipe too short to turn, swipes back, and finally taps start, expecting
 * registration to open and the guide to finish.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;

import org.junit.Test;

public class GuideTest extends AppTest {

	/**
	 * All three events share the down time t, so they form one gesture. They are 10 ms apart, with
	 * the move at the midpoint, which gives the swipe a speed. For example, 300 to 100 covers 200
	 * px to the left in 20 ms. Y stays at 400, so only horizontal distance matters.
	 */
	static void fling(GuideActivity guide, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 400, 0));
		guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 400, 0));
		guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 400, 0));
	}

	/**
	 * Exactly the dot at index page must come from the chosen drawable and every other dot from
	 * the normal one, so an index outside 0..2 already fails on the flipper check.
	 */
	static void assertPage(GuideActivity guide, int page) {
		assertEquals(page, guide.flipper.getDisplayedChild());
		int[] dots = { R.id.btn_wel_first, R.id.btn_wel_second, R.id.btn_wel_third };
		for (int i = 0; i < dots.length; i++) {
			ImageView dot = guide.findViewById(dots[i]);
			assertEquals(i == page ? R.drawable.bg_point_choose : R.drawable.bg_point_normal,
					shadowOf(dot.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void flingsTurnPagesAndStartOpensRegistration() {
		launch();
		GuideActivity guide = next(GuideActivity.class);
		View start = guide.findViewById(R.id.guide_apply_init_button);
		fling(guide, 300, 250); // 50 px: too short to turn
		assertPage(guide, 0);
		fling(guide, 300, 100);
		assertPage(guide, 1);
		fling(guide, 300, 100);
		assertPage(guide, 2);
		// On the last page the start button is still hidden; it only shows after the test idles
		// 500 ms.
		assertEquals(View.GONE, start.getVisibility());
		idleFor(500);
		assertEquals(View.VISIBLE, start.getVisibility());
		// A rightward swipe goes back one page and hides the start button again.
		fling(guide, 100, 300);
		assertPage(guide, 1);
		assertEquals(View.GONE, start.getVisibility());

		// The test returns to the last page and waits again so the button is visible before it is
		// clicked.
		fling(guide, 300, 100);
		idleFor(500);
		start.performClick();
		next(RegisterActivity.class);
		assertTrue(guide.isFinishing());
	}
}
