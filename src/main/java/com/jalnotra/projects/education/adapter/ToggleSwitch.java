/*
 * Two-label switch view with a sliding thumb image. A click calls toggle, which runs a 100 ms
 * TranslateAnimation toward the target end. ThumbAnimationListener then stores the end bounds,
 * asks ThumbHandler to lay the thumb out there, and flips checked if needed. setChecked instead
 * jumps the thumb at once. onLayout records the track and thumb bounds that every move uses.
 */
package com.jalnotra.projects.education.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.projects.education.R;

public class ToggleSwitch extends LinearLayout implements View.OnClickListener {

	private TextView leftLabel, rightLabel;
	ImageView thumb;
	private RelativeLayout container;

	int thumbTop, thumbLeft, thumbRight, thumbBottom;
	private int trackLeft;
	int trackRight;

	OnCheckedChangeListener listener;

	/**
	 * Checked means the thumb sits at the left end and the left label is white.
	 */
	boolean checked = true;
	boolean pendingChange = false;
	int margin = 1;
	/**
	 * 1 moves the thumb to the left end and 2 moves it to the right end.
	 */
	int direction = 1;

	private Context context;

	private Animation animation;
	@SuppressLint("HandlerLeak")
	Handler handler = new ThumbHandler(this);

	public ToggleSwitch(Context context) {
		super(context);

		this.context = context;

		init();
	}

	private void init() {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this as root, inflate returns this view itself, so the click listener is on the
		// switch and the check in onClick holds.
		final View view = inflater.inflate(R.layout.switch_view, this);
		view.setOnClickListener(this);

		container = (RelativeLayout) view
				.findViewById(R.id.switch_layout);

		leftLabel = (TextView) view.findViewById(R.id.switch_off_label);
		rightLabel = (TextView) view.findViewById(R.id.switch_on_label);

		updateLabelColors();

		thumb = (ImageView) view.findViewById(R.id.switch_thumb);
		thumb.setClickable(false);
	}

	private void toggle(boolean toggle) {

		// Set only when the target differs from the current state. onClick always passes !checked,
		// so a click always flips the state.
		if (checked != toggle) {
			pendingChange = true;
		} else {
			pendingChange = false;
		}

		direction = toggle ? 1 : 2;

		animateThumb();
	}

	private void animateThumb() {
		animation = null;
		int offset;

		if (direction == 1) {
			// Distance from the thumb's left edge to the left end; with trackLeft 0, margin 1 and
			// thumbLeft 40 the thumb slides 39 px left.
			offset = thumbLeft - trackLeft - margin;
			animation = new TranslateAnimation(0, -offset, 0, 0);
		} else {
			offset = trackRight - margin - thumbRight;
			animation = new TranslateAnimation(0, offset, 0, 0);
		}

		// The translation does not move the real layout; ThumbAnimationListener lays the thumb out
		// at its end position afterwards.
		animation.setDuration(100);
		animation.setInterpolator(new LinearInterpolator());
		animation.setAnimationListener(new ThumbAnimationListener(this, offset));

		thumb.startAnimation(animation);
	}

	final void updateLabelColors() {
		if (checked) {
			leftLabel.setTextColor(Color.WHITE);
			rightLabel.setTextColor(Color.GRAY);
		} else {
			leftLabel.setTextColor(Color.GRAY);
			rightLabel.setTextColor(Color.WHITE);
		}
	}

	private void layoutThumb() {
		// Sets the thumb at once with no animation; before the first layout the bounds and thumb
		// width can still be zero.
		if (checked) {
			thumbLeft = trackLeft + margin;
			thumbRight = trackLeft + margin + thumb.getWidth();
		} else {
			thumbLeft = trackRight - margin - thumb.getWidth();
			thumbRight = trackRight - margin;
		}

		thumb.layout(thumbLeft, thumbTop, thumbRight, thumbBottom);
	}

	public void onClick(View v) {

		if (v == this) {
			toggle(!checked);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Recorded after super.onLayout so they hold the children's actual pixel positions that
		// the offsets above use.
		trackLeft = container.getLeft();
		trackRight = container.getRight();

		thumbLeft = thumb.getLeft();
		thumbTop = thumb.getTop();
		thumbRight = thumb.getRight();
		thumbBottom = thumb.getBottom();
	}

	public void setChecked(boolean b) {
		if (checked != b) {
			checked = b;
			updateLabelColors();

			if (listener != null) {
				listener.onCheckedChanged(b);
			}

			layoutThumb();
		}
	}
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}
}
