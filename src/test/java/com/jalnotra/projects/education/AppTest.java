/*
 * Base for the app's Robolectric tests. Setup resets static app state and restarts the Backend
 * server, and static helpers drive the app through its own screens. The helpers build on each
 * other: launch starts WelcomeActivity, next brings up the activity started last, register walks
 * the first-launch screens, and open, prepare, withReferences and openReference reach certificates
 * and 备考榜 from there. idleUntil and settle pump the main looper so that background work and the
 * results it posts land before assertions are made.
 */
package com.jalnotra.projects.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jalnotra.projects.education.app.CertificateDetailsActivity;
import com.jalnotra.projects.education.app.GuideActivity;
import com.jalnotra.projects.education.app.MainActivity;
import com.jalnotra.projects.education.app.MeSelecteProfessionActivity;
import com.jalnotra.projects.education.app.MeSelecteProvinceActivity;
import com.jalnotra.projects.education.app.RegisterActivity;
import com.jalnotra.projects.education.app.ViewPagerActivity;
import com.jalnotra.projects.education.app.WelcomeActivity;
import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.util.IconCache;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Each test starts on a fresh app: no database helper or shared lists left from an earlier test,
 * and the backend stand-in (stubs/backend) serving on the port the proxy setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void freshApp() throws Exception {
		// The server is given the port held in the http.proxyPort system property.
		backend.Backend.main(new String[] { System.getProperty("http.proxyPort") });
		// DbHelper.instance is private and has no reset method, so reflection nulls it and the
		// next getInstance builds a new helper.
		Field helper = DbHelper.class.getDeclaredField("instance");
		helper.setAccessible(true);
		helper.set(null, null);
		IconCache.items = null;
		IconCache.tips = null;
		IconCache.collectedTips = null;
		IconCache.latestCerts = null;
		IconCache.iconMap = null;
		// The low 24 bits of nanoTime are printed in hex without padding; 0x1a2b3c gives
		// "02:00:00:1a2b3c". This makes each test report a different MAC address.
		setMac("02:00:00:" + Long.toHexString(System.nanoTime() & 0xffffff));
	}

	public static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper, letting background work finish, until done holds (10 s at most). */
	public static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before idling, so a condition that already holds returns at
		// once. The 10 ms sleep gives background threads time to run between looper passes.
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Runs the main looper until the work the app has under way (its threads, AsyncTask's queue and
	 * what they post back) has landed.
	 */
	public static void settle() {
		AtomicBoolean queued = new AtomicBoolean();
		// SERIAL_EXECUTOR runs one task at a time in queue order, so once this marker runs, every
		// AsyncTask queued before settle has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> queued.set(true));
		// A thread counts as app work while any frame on its stack is in a com.jalnotra class. The
		// test thread is excluded because its own test frames match too. The looper must also be
		// idle, so that results posted back have been handled.
		idleUntil(() -> queued.get() && Thread.getAllStackTraces().entrySet().stream()
				.noneMatch(e -> e.getKey() != Thread.currentThread() && Arrays.stream(e.getValue())
						.anyMatch(f -> f.getClassName().startsWith("com.jalnotra")))
				&& shadowOf(Looper.getMainLooper()).isIdle());
	}

	/** What a test leaves running lands in that test, not in the next. */
	@After
	public void settleApp() {
		settle();
	}

	public static void idleFor(long millis) {
		// Advances the main looper's clock by millis and runs whatever falls due, including
		// delayed posts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The activity the app started last, which must be of the given type, brought up. */
	public static <T extends Activity> T next(Class<T> type) {
		// getNextStartedActivity removes the intent from the queue, so each call uses up one
		// started activity. When nothing was started it returns null, and the next line fails with
		// a NullPointerException.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The activity is built with the started intent so its extras arrive; setup takes it
		// through create, start and resume and makes it visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Launches the app as the launcher does and lets the welcome screen's startup run. */
	public static void launch() {
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		idleFor(1000);
	}

	public static void offline() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the app's connection check fails. Tests that want to go back
		// online save getActiveNetworkInfo before calling this.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	public static void setMac(String mac) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress(mac);
		// The connection info's MAC address is what the app reads through WifiManager.
		shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The list's row at position as the list shows it. */
	public static View row(ListView list, int position) {
		// With no convertView, the adapter builds a fresh row rather than returning the one
		// attached to the list.
		return list.getAdapter().getView(position, null, list);
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	public static void clickItem(ListView list, int position) {
		// Listeners get this freshly built row as the clicked view, together with the adapter's id
		// for that position.
		list.performItemClick(row(list, position), position,
				list.getItemIdAtPosition(position));
	}

	/** Taps the row of the list showing text. */
	public static void pick(Activity screen, int listId, String text) {
		ListView list = (ListView) screen.findViewById(listId);
		for (int i = 0; i < list.getCount(); i++) {
			// Compares against the item object itself, so a row matches only when its item is a
			// String equal to text.
			if (text.equals(list.getItemAtPosition(i))) {
				clickItem(list, i);
				return;
			}
		}
		fail("no row " + text);
	}

	/**
	 * Registers this device on a first launch through the app's own screens (guide, register,
	 * province, profession) and brings up the main screen that registration opens.
	 */
	public static MainActivity register(String province, String profession) {
		launch();
		// Each screen's handler is called directly with a null view; next then checks that the
		// expected screen was the one started.
		next(GuideActivity.class).appBegin(null);
		next(RegisterActivity.class).seletePersonInfo(null);
		pick(next(MeSelecteProvinceActivity.class), R.id.layout_me_province_selection_listView, province);
		pick(next(MeSelecteProfessionActivity.class), R.id.layout_me_selection_listView, profession);
		// MainActivity is started asynchronously after the profession is chosen, so this waits
		// with peek, which leaves the intent for next to take.
		idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return next(MainActivity.class);
	}

	/** Taps the main screen's tab at index and lets its fragment come up. */
	public static void tab(MainActivity main, int index) {
		// as a user waits for 备考榜's list to come up before leaving it
		settle();
		((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index).performClick();
		// 100 ms of looper time lets the fragment transaction the tab change posts run.
		idleFor(100);
	}

	/** Opens the named certificate from 证书榜, as a user does. */
	public static CertificateDetailsActivity open(MainActivity main, String name) {
		tab(main, 1);
		ListView list = (ListView) main.findViewById(R.id.listTest2);
		int i = 0;
		// Walks the items until certName matches. A name missing from the list ends in an
		// exception rather than an assertion message.
		while (!name.equals(((Map<?, ?>) list.getItemAtPosition(i)).get("certName")))
			i++;
		clickItem(list, i);
		return next(CertificateDetailsActivity.class);
	}

	/** Adds a certificate to the user's list as a user does: 证书榜, its row, 加入备考. */
	public static void prepare(MainActivity main, String name) {
		open(main, name).add2ReferenceList((android.view.View) null);
	}

	/**
	 * A registered user who added the named certificates to 备考榜 from 证书榜; returns the main
	 * screen of the next launch, whose 备考榜 lists them.
	 */
	public static MainActivity withReferences(String... certs) {
		// 北京 and 其他 must exist in the selection lists, since pick fails otherwise.
		MainActivity main = register("北京", "其他");
		for (String cert : certs)
			prepare(main, cert);
		// A second launch after registration skips the first-launch screens and starts
		// MainActivity directly, as the next line checks.
		launch();
		return next(MainActivity.class);
	}

	/** Taps the row of 备考榜 and brings up the certificate pager it opens. */
	public static ViewPagerActivity openReference(MainActivity main, int row) {
		ListView list = (ListView) main.findViewById(android.R.id.list);
		// 备考榜 fills in the background, so this waits until row is within the count.
		idleUntil(() -> list.getCount() > row);
		// The tap goes to the row's R.id.reference view instead of through performItemClick.
		row(list, row).findViewById(R.id.reference).performClick();
		return next(ViewPagerActivity.class);
	}
}
