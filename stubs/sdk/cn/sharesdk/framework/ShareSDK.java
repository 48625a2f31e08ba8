package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the share SDK's entry point. The real SDK sets up its platform clients here; this
 * project shares through Android's own chooser (OnekeyShare), so there is nothing to set up.
 */
public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}
}
