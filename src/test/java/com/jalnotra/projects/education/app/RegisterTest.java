/*
 * Walks the registration chain from guide to province to profession. It checks what a finished
 * registration stores locally and in the in-process Backend, how a reinstalled device gets its
 * lists back, how offline taps and an unreachable backend are reported, and the back buttons.
 * provinces brings a fresh launch to the province screen, and rows copies a list's items so they
 * can be compared. uploaded reads Backend under its class lock and also requires AsyncTask's
 * shared pool to be idle, so no upload is still running when a test moves on.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.CertificationDao;
import com.jalnotra.projects.education.dao.ReferenceDao;
import com.jalnotra.projects.education.dao.TipCollectionDao;
import com.jalnotra.projects.education.dao.UserDao;
import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.model.CertExam;
import com.jalnotra.projects.education.model.CertSchedule;
import com.jalnotra.projects.education.model.CertStudy;
import com.jalnotra.projects.education.util.IconCache;

import backend.Backend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegisterTest extends AppTest {

	/**
	 * Launches, leaves the guide through its start handler, and opens selection from the register
	 * screen.
	 */
	static MeSelecteProvinceActivity provinces() {
		launch();
		next(GuideActivity.class).appBegin(null);
		next(RegisterActivity.class).seletePersonInfo(null);
		return next(MeSelecteProvinceActivity.class);
	}

	/**
	 * Copies the adapter items in display order, so a filter result can be compared with
	 * List.equals.
	 */
	static List<Object> rows(ListView list) {
		List<Object> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			rows.add(list.getItemAtPosition(i));
		}
		return rows;
	}

	/**
	 * Returns the uid the application holds; the failing-backend test expects -1 when registration
	 * did not succeed.
	 */
	static int uid() {
		return ((MainApplication) app()).getUid();
	}

	/** The backend holds these collected tips of uid, and the upload task has ended. */
	static boolean uploaded(int uid, List<Integer> tips) {
		// The pool counts as idle only when none of its tasks are active and its queue is empty,
		// so no AsyncTask is running or waiting on the default executor.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		synchronized (Backend.class) {
			return tips.equals(Backend.collections.get(uid)) && pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
		}
	}

	/**
	 * A failed tap must leave the screen open, start nothing and only show the message.
	 */
	static void assertStays(Activity screen, String message) {
		assertEquals(message, toast());
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void registrationStoresUserAndCertificatesAndOpensMain() {
		MeSelecteProvinceActivity provinces = provinces();
		// Unfiltered, the list holds 34 provinces. The query 江 keeps every name containing that
		// character in list order, which puts 黑龙江 first.
		assertEquals(34, provinces.listView.getCount());
		provinces.searchView.setQuery("江", false);
		assertEquals(List.of("黑龙江", "江苏", "浙江", "江西"), rows(provinces.listView));
		pick(provinces, R.id.layout_me_province_selection_listView, "浙江");
		MeSelecteProfessionActivity professions = next(MeSelecteProfessionActivity.class);
		professions.searchView.setQuery("工程", false);
		assertEquals(List.of("软件工程", "电子信息工程", "通信工程", "机械工程", "土木工程", "其他"),
				rows(professions.listView));
		// The clear button empties the query and brings back all 20 professions, with 其他 last.
		professions.clearButton.performClick();
		assertEquals("", professions.searchView.getQuery().toString());
		assertEquals(20, professions.listView.getCount());
		assertEquals("其他", professions.listView.getItemAtPosition(19));
		pick(professions, R.id.layout_me_selection_listView, "软件工程");
		idleUntil(professions::isFinishing);

		// After a successful registration the user row holds the values for the chosen province
		// and profession. The backend maps the user's title to the uid, and 8 certificates, 5
		// latest exams and 8 icons are stored.
		assertEquals(app().getString(R.string.register_success), toast());
		CertStudy user = new UserDao(app()).getUser(uid());
		assertEquals(11, user.getHours()); // 浙江
		assertEquals(2, user.getCount()); // 软件工程
		synchronized (Backend.class) {
			assertEquals(Integer.valueOf(uid()), Backend.uidByMac.get(user.getTitle()));
		}
		assertEquals(8, new CertificationDao(app()).getCertificationNames().length);
		assertEquals(5, new CertificationDao(app()).getLatestCertifications().size());
		assertEquals(8, IconCache.iconMap.size());
		next(MainActivity.class);
	}

	@Test
	public void secondRegistrationOfTheDeviceRestoresItsLists() {
		register("北京", "法学");
		int uid = uid();
		// The test waits for the registration upload with no collections first, so the later wait
		// for 701 cannot be met by that earlier upload.
		idleUntil(() -> uploaded(uid, List.of()));
		// A reference and a collected tip are added locally after registration; the next main
		// start uploads both.
		new ReferenceDao(app()).saveUserCertIds(uid, List.of(7));
		CertExam tip = new CertExam();
		tip.setId(701);
		new TipCollectionDao(app()).addCollection(uid, tip);
		launch();
		next(MainActivity.class); // its upload carries both lists to the backend
		idleUntil(() -> uploaded(uid, List.of(701)));
		// the app is installed anew: its data is gone
		((MainApplication) app()).getPrefs().edit().clear().commit();
		DbHelper.getInstance(app()).close();
		app().deleteDatabase("education.db");

		// Registering the same device again gives already_register and the same uid, and both
		// lists come back. The restored tip's id is read through getMonth, and its title is filled
		// in.
		register("北京", "法学");
		assertEquals(app().getString(R.string.already_register), toast());
		assertEquals(uid, uid());
		assertEquals(List.of(7), new ReferenceDao(app()).getCertIdsByUserId(uid));
		List<CertSchedule> tips = new TipCollectionDao(app()).getCollections(uid);
		assertEquals(701, tips.get(0).getMonth());
		assertNotNull(tips.get(0).getTitle());
	}

	@Test
	public void offlineTapsOnlyToastAndStay() {
		launch();
		next(GuideActivity.class).appBegin(null);
		RegisterActivity register = next(RegisterActivity.class);
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so it can be restored between the offline steps.
		NetworkInfo network = cm.getActiveNetworkInfo();
		offline();
		register.seletePersonInfo(null);
		// Each step goes offline only after its screen has opened, so every screen's own offline
		// message is checked.
		assertStays(register, app().getString(R.string.toast_check_network));

		shadowOf(cm).setActiveNetworkInfo(network);
		register.seletePersonInfo(null);
		MeSelecteProvinceActivity provinces = next(MeSelecteProvinceActivity.class);
		offline();
		clickItem(provinces.listView, 0);
		assertStays(provinces, "请检查网络连接是否正常");

		shadowOf(cm).setActiveNetworkInfo(network);
		clickItem(provinces.listView, 0);
		MeSelecteProfessionActivity professions = next(MeSelecteProfessionActivity.class);
		offline();
		clickItem(professions.listView, 0);
		assertStays(professions, app().getString(R.string.app_no_net));
		// Offline, the profession screen also hides its root layout.
		assertEquals(View.GONE, professions.rootLayout.getVisibility());
	}

	@Test
	public void unreachableBackendEndsInRegisterFail() {
		pick(provinces(), R.id.layout_me_province_selection_listView, "北京");
		MeSelecteProfessionActivity professions = next(MeSelecteProfessionActivity.class);
		Backend.stop(); // the next test's setup starts it again
		// The backend was stopped after the screens opened, so only the registration call fails.
		// The test expects register_fail, uid -1, and a return to the register screen.
		pick(professions, R.id.layout_me_selection_listView, "法学");
		idleUntil(professions::isFinishing);
		assertEquals(app().getString(R.string.register_fail), toast());
		assertEquals(-1, uid());
		next(RegisterActivity.class);
	}

	@Test
	public void backButtonsReturnToRegister() {
		MeSelecteProvinceActivity provinces = provinces();
		// Both return handlers finish their screen and lead back to the register screen.
		provinces.me_province_ret(null);
		assertTrue(provinces.isFinishing());
		next(RegisterActivity.class).seletePersonInfo(null);
		pick(next(MeSelecteProvinceActivity.class), R.id.layout_me_province_selection_listView, "北京");
		MeSelecteProfessionActivity professions = next(MeSelecteProfessionActivity.class);
		professions.me_profession_ret(null);
		assertTrue(professions.isFinishing());
		next(RegisterActivity.class);
	}
}
