/*
 * Turns horizontal flings on the guide screen into ViewFlipper page changes, keeping currentIndex
 * and the dots in step. It finds the current page by comparing the view's id with guideImages
 * entries. A left fling stops at the last entry and, when leaving the second-to-last, shows
 * startButton half a second later. A right fling stops at the first entry and hides startButton.
 */
package com.jalnotra.projects.education.app;

import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.jalnotra.projects.education.R;

class GuideGestureListener implements GestureDetector.OnGestureListener
{
	final GuideActivity guideActivity;
	GuideGestureListener(GuideActivity guideActivity)
	{
		this.guideActivity = guideActivity;
	}

	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY)
	{
		// The threshold is 90 pixels of horizontal travel in either direction. A fling from x=300
		// to x=150 (difference 150) goes forward, while one from 300 to 250 (difference 50) does
		// nothing; velocity is not used.
		if (firstEvent.getX() - secondEvent.getX() > 90.0F)
		{
			this.guideActivity.flipper.setInAnimation(AnimationUtils.loadAnimation(this.guideActivity,
					R.anim.push_left_in));
			this.guideActivity.flipper.setOutAnimation(AnimationUtils.loadAnimation(this.guideActivity,
					R.anim.push_left_out));

			Log.i("number",
					this.guideActivity.flipper.getCurrentView().getId()+"----"+this.guideActivity.guideImages[this.guideActivity.guideImages.length - 1]);
			if (this.guideActivity.flipper.getCurrentView().getId() != this.guideActivity.guideImages[this.guideActivity.guideImages.length - 1])
			{
				// The runnable fires after showNext below has already moved to the last page, so
				// the button appears there.
				if(this.guideActivity.flipper.getCurrentView().getId() == this.guideActivity.guideImages[this.guideActivity.guideImages.length - 2]){
					new Handler().postDelayed(new GuideShowProgressRunnable(
   	                    this), 500L);
				}
				this.guideActivity.flipper.showNext();
				this.guideActivity.currentIndex += 1;
				this.guideActivity.updateDots(this.guideActivity.currentIndex);

			}
			
		}else if (secondEvent.getX() - firstEvent.getX() > 90.0F){
			this.guideActivity.flipper.setInAnimation(AnimationUtils.loadAnimation(this.guideActivity,
					R.anim.push_right_in));
			this.guideActivity.flipper.setOutAnimation(AnimationUtils.loadAnimation(this.guideActivity,
					R.anim.push_right_out));
			if (this.guideActivity.flipper.getCurrentView().getId() != this.guideActivity.guideImages[0]){
				this.guideActivity.flipper.showPrevious();
				this.guideActivity.currentIndex -= 1;
				this.guideActivity.updateDots(this.guideActivity.currentIndex);
				// Stepping back from any page hides startButton, which the forward path reveals
				// only on reaching the last page.
				this.guideActivity.startButton.setVisibility(Button.GONE);
			}
		}
		return false;
	}

	public void onLongPress(MotionEvent e)
	{
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return false;
	}

	public void onShowPress(MotionEvent e)
	{
	}

	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}
}
