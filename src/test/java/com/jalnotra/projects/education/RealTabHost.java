/*
 * Extending ShadowViewGroup keeps the ViewGroup support Robolectric gives TabHost's view tree.
 * Because neither class declares methods, every TabHost and TabSpec call runs the framework code.
 */
package com.jalnotra.projects.education;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs to itself and leaves the TabWidget empty, so
 * MainActivity.initTabs would find no tab views. These shadows replace it and its TabSpec shadow
 * with none of their own methods: the real TabHost runs, as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
