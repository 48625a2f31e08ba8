/*
 * Shows the guide screen's start button when run, reaching the activity through the gesture
 * listener that posted it.
 */
package com.jalnotra.projects.education.app;

import android.widget.Button;

class GuideShowProgressRunnable  implements Runnable
{
	final GuideGestureListener gestureListener;
	GuideShowProgressRunnable(GuideGestureListener gestureListener)
	{
		this.gestureListener = gestureListener;
	}

	public void run()
	{
		this.gestureListener.guideActivity.startButton.setVisibility(Button.VISIBLE);
	}
}
