/*
 * Checks the 证书榜 tab: the full list of eight certificates, its guide shown once, a row's fields
 * and a tap opening details, and narrowing the list by category spinner and search text. names
 * reads the certName entry of each adapter item, since every item is a map.
 */
package com.jalnotra.projects.education.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.app.CertificateDetailsActivity;
import com.jalnotra.projects.education.app.MainActivity;
import com.jalnotra.projects.education.util.IconCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class Fragment2Test extends AppTest {

	static List<Object> names(MainActivity main) {
		ListView list = (ListView) main.findViewById(R.id.listTest2);
		List<Object> names = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			names.add(((Map<?, ?>) list.getItemAtPosition(i)).get("certName"));
		return names;
	}

	@Test
	public void listsEveryCertificateAndTapOpensDetails() {
		MainActivity main = register("北京", "软件工程");
		tab(main, 1);
		View guide = main.findViewById(R.id.certListGuide);
		assertEquals(View.VISIBLE, guide.getVisibility());
		guide.performClick();
		assertEquals(View.GONE, guide.getVisibility());

		// Unfiltered, the list keeps this fixed order of all eight certificates.
		assertEquals(List.of("全国计算机等级考试", "软件设计师", "大学英语四级", "日语能力考试", "初级会计职称",
				"证券从业资格", "法律职业资格", "教师资格证"), names(main));
		ListView list = (ListView) main.findViewById(R.id.listTest2);
		View row = row(list, 2);
		assertEquals("每年6月、12月", text(row, R.id.cert_exam_time));
		assertEquals(IconCache.iconMap.get("大学英语四级"),
				shadowOf(((ImageView) row.findViewById(R.id.cert_img)).getDrawable()).getCreatedFromResId());
		// Tapping the third row opens details for 大学英语四级.
		clickItem(list, 2);
		CertificateDetailsActivity details = next(CertificateDetailsActivity.class);
		assertEquals("大学英语四级", text(details, R.id.certname_textview));

		// Switching away and back keeps the dismissed guide hidden.
		tab(main, 0);
		tab(main, 1);
		assertEquals(View.GONE, main.findViewById(R.id.certListGuide).getVisibility());
	}

	@Test
	public void spinnerAndSearchNarrowTheList() {
		MainActivity main = register("北京", "日语");
		tab(main, 1);
		Spinner spinner = (Spinner) main.findViewById(R.id.spinner_cert_category);
		List<Object> entries = new ArrayList<>();
		for (int i = 0; i < spinner.getCount(); i++)
			entries.add(spinner.getItemAtPosition(i));
		assertEquals(List.of("全部证书", "专业相关证书", "计算机类", "外语类", "财会金融类", "法律类", "教师类"), entries);

		// Each spinner selection is applied after a short idle. Entry 3 keeps the two
		// foreign-language certificates. Entry 1 gives this 日语 user's related certificates in its
		// own order. Entry 0 brings back all eight.
		spinner.setSelection(3);
		idleFor(100);
		assertEquals(List.of("大学英语四级", "日语能力考试"), names(main));
		spinner.setSelection(1);
		idleFor(100);
		assertEquals(List.of("日语能力考试", "教师资格证", "大学英语四级"), names(main));
		spinner.setSelection(0);
		idleFor(100);
		assertEquals(8, names(main).size());

		((SearchView) main.findViewById(R.id.searchView_cert)).setQuery("考试", false);
		assertEquals(List.of("全国计算机等级考试", "日语能力考试"), names(main));
	}
}
