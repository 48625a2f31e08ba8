/*
 * Shows a three-page introduction. initViews fills a ViewFlipper with one ImageView per guide
 * drawable and marks the first page dot. Every touch on the screen goes through onTouchEvent into
 * a GestureDetector built on a GuideGestureListener, which is given this activity. The start
 * button's handler, appBegin, opens registration when the application user id is -1 and the main
 * screen otherwise, then finishes this screen.
 */
package com.jalnotra.projects.education.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.b.a.f;
import com.jalnotra.projects.education.R;

public class GuideActivity extends Activity {

	ViewFlipper flipper;
	/**
	 * Package-private and starts at 0; it is the page index that updateDots highlights.
	 */
	int currentIndex;

	// 三张图片
	int[] guideImages;
	// 三个dotId
	private int[] dotIds;

	Button startButton;

	private MainApplication application;

	private GestureDetector gestureDetector;
	 /**
	  * Created at field initialization; the detector that uses it is built only in initViews.
	  */
	 private GestureDetector.OnGestureListener gestureListener = new GuideGestureListener(GuideActivity.this);

	/*
	 * 使用代码进行ImageView 的创建
	 */
	private ImageView createImageView(int imageId) {
		ImageView view = new ImageView(this);
		// The view id is set to the drawable id, so each page's id equals its image resource id.
		view.setId(imageId);
		view.setBackgroundResource(imageId);
		return view;
	}

	private void initViews() {
		gestureDetector = new GestureDetector(this, gestureListener);
		startButton = (Button) findViewById(R.id.guide_apply_init_button);

		guideImages = new int[] { R.drawable.guide_one_image,
				R.drawable.guide_two_image, R.drawable.guide_three_image };
		dotIds = new int[] { R.id.btn_wel_first, R.id.btn_wel_second,
				R.id.btn_wel_third };
		// 获取到ViewFlipper
		flipper = (ViewFlipper) findViewById(R.id.vf);
		// The array order fixes the page order in the flipper: one, two, three.
		for (int imageId : guideImages) {
			ImageView view = createImageView(imageId);
			flipper.addView(view);
		}

		currentIndex = 0;
		this.updateDots(currentIndex);
	}

	/**
	 * Resets every dot to the normal image, then sets the one at current to the chosen image. For
	 * example, current 1 gives dot 0 normal, dot 1 chosen and dot 2 normal. An index outside 0 to
	 * 2 leaves every dot normal. The loop is bounded by guideImages.length, so dotIds needs at
	 * least that many entries.
	 */
	final void updateDots(int current) {
		ImageView dot;
		for (int i = 0; i < guideImages.length; i++) {
			dot = (ImageView) findViewById(dotIds[i]);
			dot.setImageResource(R.drawable.bg_point_normal);
			if (i == current)
				dot.setImageResource(R.drawable.bg_point_choose);
		}
	}

	public void appBegin(View v) {
		Intent intent = new Intent();
		// -1 is the application's value for "no user logged in".
		if (application.getUid() == -1) {// 用户未登入
			intent.setClass(this, RegisterActivity.class);
		} else {// 用户已登入
			intent.setClass(this, MainActivity.class);
		}
		startActivity(intent);
		// Finishing removes the guide from the back stack, so Back from the next screen does not
		// return here.
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		application = (MainApplication) getApplication();
		this.initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.b("GuideActivity");
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a("GuideActivity");
		f.b(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the detector, and its result becomes the return value, so unhandled
		// events report false.
		return gestureDetector.onTouchEvent(event);
	}

}
