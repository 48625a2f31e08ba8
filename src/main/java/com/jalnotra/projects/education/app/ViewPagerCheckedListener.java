/*
 * Keeps the view pager in step with the tab radio group: the details, outline and policy buttons
 * select pages 0, 1 and 2, and any other checked id changes nothing.
 */
package com.jalnotra.projects.education.app;

import android.widget.RadioGroup;

import com.jalnotra.projects.education.R;

class ViewPagerCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ViewPagerActivity activity;
	
	ViewPagerCheckedListener(ViewPagerActivity viewPagerActivity) {
		this.activity = viewPagerActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.viewpager_select_details:
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.viewpager_select_outline:
			activity.viewPager.setCurrentItem(1);
			break;
		case R.id.viewpager_select_policy:
			activity.viewPager.setCurrentItem(2);
			break;
		}
	}
}
