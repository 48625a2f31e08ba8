/*
 * Opens the pager for the second of two prepared certificates. It checks that the radio buttons
 * and the pages follow each other, and that the third page shows the description. It also checks
 * that the five links on that page start their matching screens, each with the certificate name
 * under certName.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;

import org.junit.Test;

public class ViewPagerActivityTest extends AppTest {

	@Test
	public void rowOpensPagerWithPagesInStepWithRadiosAndDescriptionLinks() {
		ViewPagerActivity pager = openReference(withReferences("全国计算机等级考试", "软件设计师"), 1);
		assertEquals("软件设计师", ((TextView) pager.findViewById(R.id.viewpager_select_prompt)).getText());
		RadioGroup radios = (RadioGroup) pager.findViewById(R.id.viewpager_select_group);
		// The third radio shows page 2. Setting the page moves the check: page 1 checks outline
		// and page 0 checks details.
		pager.thirdRadio.performClick();
		assertEquals(2, pager.viewPager.getCurrentItem());
		pager.viewPager.setCurrentItem(1); // where a swipe ends
		assertEquals(R.id.viewpager_select_outline, radios.getCheckedRadioButtonId());
		pager.viewPager.setCurrentItem(0);
		assertEquals(R.id.viewpager_select_details, radios.getCheckedRadioButtonId());

		View page = (View) pager.pageViews.get(2);
		assertEquals("软件设计师是计算机技术与软件专业技术资格考试的中级资格。",
				((TextView) page.findViewById(R.id.reference_description)).getText().toString());
		Class<?>[] screens = { CertificateExamDetailsActivity.class, CertificateExamOutlineActivity.class,
				CertificateGradeActivity.class, CertificateNoticeActivity.class, CertificateQuestionActivity.class };
		// The links are the children of the page's first child, in the same order as the screens
		// array.
		ViewGroup links = (ViewGroup) ((ViewGroup) page).getChildAt(0);
		for (int i = 0; i < screens.length; i++) {
			links.getChildAt(i).performClick();
			Intent intent = shadowOf(pager).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals("软件设计师", intent.getStringExtra("certName"));
		}
	}
}
