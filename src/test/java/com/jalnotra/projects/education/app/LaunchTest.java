/*
 * Checks which screen a launch opens. The first launch shows the guide, clears the first-use flag
 * and fills the province table, so the second launch goes to registration. A stored uid sends the
 * launch to main instead.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertFalse;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.dao.ProvinceDao;

import org.junit.Test;

public class LaunchTest extends AppTest {

	@Test
	public void firstLaunchLoadsDataAndShowsGuideThenRegistration() {
		launch();
		next(GuideActivity.class);
		MainApplication application = (MainApplication) app();
		assertFalse(application.getPrefs().getBoolean("FirstUse_v111", true));
		assertFalse(new ProvinceDao(app()).getAllProvinceNames().isEmpty());

		launch();
		next(RegisterActivity.class);
	}

	@Test
	public void launchWithStoredUidOpensMain() {
		register("北京", "法学");
		launch();
		next(MainActivity.class);
	}
}
