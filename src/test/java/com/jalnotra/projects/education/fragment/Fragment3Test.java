package com.jalnotra.projects.education.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.AboutUsActivity;
import com.jalnotra.projects.education.app.CertificateDetailsActivity;
import com.jalnotra.projects.education.app.CollectActivity;
import com.jalnotra.projects.education.app.MainActivity;
import com.jalnotra.projects.education.app.PersonCenterActivity;
import com.jalnotra.projects.education.app.SoftSettingActivity;

import org.junit.Test;

public class Fragment3Test extends AppTest {

	@Test
	public void showsLatestExamsThatOpenDetails() {
		MainActivity main = register("北京", "软件工程");
		tab(main, 2);
		assertEquals(View.VISIBLE, main.findViewById(R.id.certContainer).getVisibility());
		// the stored latest exams in the certificates' order, three at most
		assertEquals("全国计算机等级考试", text(main, R.id.firstCertName));
		assertEquals("软件设计师", text(main, R.id.secondCertName));
		assertEquals("大学英语四级", text(main, R.id.thirdCertName));
		main.findViewById(R.id.secondCertItem).performClick();
		CertificateDetailsActivity details = next(CertificateDetailsActivity.class);
		assertEquals("软件设计师", text(details, R.id.certname_textview));
	}

	@Test
	public void rowsOpenScreensAndShareGoesToChooser() {
		MainActivity main = register("北京", "软件工程");
		tab(main, 2);
		ViewGroup rows = (ViewGroup) main.findViewById(R.id.certContainer).getParent();
		rows.getChildAt(1).performClick();
		next(PersonCenterActivity.class);
		rows.getChildAt(2).performClick();
		next(CollectActivity.class);
		rows.getChildAt(3).performClick();
		next(SoftSettingActivity.class);
		rows.getChildAt(4).performClick();
		next(AboutUsActivity.class);

		rows.getChildAt(5).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("51考证助手", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("大学生贴心的考证管家 http://203.0.113.10:8080/education/education_update.apk",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
