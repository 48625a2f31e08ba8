/*
 * Mirrors page changes onto the radio tabs by clicking the matching radio for pages 0 to 2. The
 * first time page 1 is shown, it also builds the recommend page.
 */
package com.jalnotra.projects.education.app;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.jalnotra.projects.education.page.CertRecommendView;

class ViewPagerPageListener implements OnPageChangeListener {
	final ViewPagerActivity activity;
	
	ViewPagerPageListener(ViewPagerActivity viewPagerActivity) {
		this.activity = viewPagerActivity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			// performClick checks this radio, and the group's checked listener then selects the
			// same page again.
			activity.firstRadio.performClick();
			break;
		case 1:
			activity.secondRadio.performClick();
			// build the recommend page only once
			if (activity.recommendPagePending) {
				CertRecommendView r = new CertRecommendView(
						activity,
						(View) activity.pageViews.get(1),
						activity.pos);
				r.initView();
				activity.recommendPagePending = false;
			}

			break;
		case 2:
			activity.thirdRadio.performClick();
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
