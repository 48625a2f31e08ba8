/*
 * Finishes a thumb slide. It updates the stored thumb bounds to the end position, asks the handler
 * to lay the thumb out there, and flips the checked state only when the toggle requested a change.
 */
package com.jalnotra.projects.education.adapter;

import android.view.animation.Animation;

class ThumbAnimationListener implements Animation.AnimationListener {

    final ToggleSwitch owner;
    private final int offset;

    ThumbAnimationListener(ToggleSwitch owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if (owner.direction == 1) {
            // With track left 0, margin 1 and thumb left 40, offset is 39 and thumbLeft becomes 1,
            // which is trackLeft plus margin.
            owner.thumbLeft = (owner.thumbLeft - offset);
            owner.thumbRight = (owner.thumbLeft + owner.thumb.getWidth());
        } else {
            owner.thumbRight = (owner.trackRight - owner.margin);
            owner.thumbLeft = (owner.thumbRight - owner.thumb.getWidth());
        }

        // Message 100 makes ThumbHandler call thumb.layout with these bounds 5 ms later.
        owner.handler.sendEmptyMessageDelayed(100, 5);

        if (owner.pendingChange) {
            owner.checked = !(owner.checked);

            if (owner.listener != null) {
                owner.listener.onCheckedChanged(owner.checked);
            }

            owner.updateLabelColors();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
