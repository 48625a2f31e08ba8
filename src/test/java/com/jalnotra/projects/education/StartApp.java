/*
 * Turns the manifest into a rendered first screen. The launcher activity's class is resolved by
 * name from the package manager's launch intent rather than named in code. The intent that
 * activity starts becomes the next activity, which is laid out at 480 by 800 and drawn into a
 * bitmap. Native graphics mode makes the draw produce real pixels.
 */
package com.jalnotra.projects.education;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host (README: the start command). Sends the manifest's
 * launcher intent, lets the welcome screen's one-second startup run, brings up the screen it opens
 * and saves it as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		// Returns null when the package declares no launcher activity, and the next statement then
		// fails.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalnotra.projects.education");
		Activity welcome = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
		idleFor(1000);
		// Null, and a failure below, if the welcome screen starts no activity within the simulated
		// second.
		Intent opened = shadowOf(welcome).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
				.setup().get();
		// Lets the new screen's posted work run before the view tree is drawn.
		idleFor(100);
		View root = screen.getWindow().getDecorView();
		// Measuring and laying out with exact specs fixes the bitmap's size at 480x800, whatever
		// display Robolectric emulates.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist.
		// PNG is lossless, so the quality argument of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("started: " + screen.getClass().getSimpleName() + ", screen saved to target/start-screen.png");
	}
}
