/*
 * Opens the personal center from main, selects a new province and profession through the selection
 * screens, and checks the stored user and the shown names. The center is built with an
 * ActivityController from the intent main started. The test can then pause the center while
 * selection runs and resume it afterwards, and the new names are checked only after the resume.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.UserDao;
import com.jalnotra.projects.education.model.CertStudy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PersonCenterTest extends AppTest {

	/**
	 * Compares the two name labels with the expected province and profession text.
	 */
	static void assertNames(PersonCenterActivity center, String province, String profession) {
		assertEquals(province, ((TextView) center.findViewById(R.id.person_center_province_name)).getText().toString());
		assertEquals(profession, ((TextView) center.findViewById(R.id.person_center_profession_name)).getText().toString());
	}

	@Test
	public void reselectRegistersAgainAndShowsNewNames() {
		register("广东", "英语").personCerterClick(null);
		ActivityController<PersonCenterActivity> controller = Robolectric.buildActivity(PersonCenterActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		PersonCenterActivity center = controller.get();
		assertNames(center, "广东", "英语");

		center.seletePersonInfo(null);
		controller.pause();
		pick(next(MeSelecteProvinceActivity.class), R.id.layout_me_province_selection_listView, "四川");
		MeSelecteProfessionActivity professions = next(MeSelecteProfessionActivity.class);
		pick(professions, R.id.layout_me_selection_listView, "日语");
		idleUntil(professions::isFinishing);
		// Registering the same device again reports already_register and starts no other screen,
		// so the selection chain just closes.
		assertEquals(app().getString(R.string.already_register), toast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		CertStudy user = new UserDao(app()).getUser(((MainApplication) app()).getUid());
		assertEquals(23, user.getHours()); // 四川
		assertEquals(13, user.getCount()); // 日语
		// The labels are read only after the resume, matching the pause taken around selection.
		controller.resume();
		assertNames(center, "四川", "日语");
	}
}
