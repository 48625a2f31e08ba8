/*
 * Tests the certificate details screen opened from 证书榜. It checks the name and description, adding
 * to 备考榜 with the duplicate refused, and the guide overlay that stays hidden once tapped. It also
 * checks the exam, notice and grade pages, which show their fields as plain text. The expected
 * texts are the data the app holds for 软件设计师 and 大学英语四级.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.ReferenceDao;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CertificateDetailsActivityTest extends AppTest {

	@Test
	public void showsCertificateAndAddsItOnceToReferenceList() {
		MainActivity main = register("北京", "软件工程");
		CertificateDetailsActivity details = open(main, "软件设计师");
		assertEquals("软件设计师", text(details, R.id.certname_textview));
		assertEquals("软件设计师是计算机技术与软件专业技术资格考试的中级资格。",
				text(details, R.id.certificate_details_page_textview));

		details.add2ReferenceList((View) null);
		assertEquals("备考成功", toast());
		// The second add toasts instead of inserting, so ReferenceDao returns a single cert id for
		// the current uid.
		details.add2ReferenceList((View) null);
		assertEquals("已存在备考榜中", toast());
		assertEquals(List.of(2), new ReferenceDao(app()).getCertIdsByUserId(((MainApplication) app()).getUid()));

		details.cetificate_details_ret(null);
		// Going back to tab 0 reloads 备考榜, so the added certificate shows without a relaunch.
		tab(main, 0);
		ListView list = (ListView) main.findViewById(android.R.id.list);
		idleUntil(() -> list.getCount() == 1);
		assertEquals("软件设计师", ((Map<?, ?>) list.getItemAtPosition(0)).get("reference_name"));
	}

	@Test
	public void guideHidesWhenTappedAndStaysHidden() {
		MainActivity main = register("北京", "软件工程");
		View guide = open(main, "软件设计师").findViewById(R.id.certificate_detail_guide_imagebutton);
		assertEquals(View.VISIBLE, guide.getVisibility());
		guide.performClick();
		assertEquals(View.GONE, guide.getVisibility());
		// A details screen for another certificate starts with the guide already gone, so the
		// hidden state outlives the first screen.
		assertEquals(View.GONE, open(main, "大学英语四级")
				.findViewById(R.id.certificate_detail_guide_imagebutton).getVisibility());
	}

	@Test
	public void examNoticeAndGradePagesShowTheirFieldsAsText() {
		CertificateDetailsActivity details = open(register("北京", "软件工程"), "大学英语四级");
		// Each button opens its own page; next checks the class before the texts are read.
		details.certificate_exam_details_imageView(null);
		Activity exam = next(CertificateExamDetailsActivity.class);
		assertEquals("每年6月、12月", text(exam, R.id.certificate_exam_details_summary_textview));
		assertEquals("听力、阅读、写作和翻译。", text(exam, R.id.certificate_exam_details_detail_textview));
		assertEquals("笔试，满分710分。", text(exam, R.id.certificate_exam_details_tip_textview));

		details.certificate_notice_imageView(null);
		Activity notice = next(CertificateNoticeActivity.class);
		assertEquals("登录大学英语四级报名网站注册，填写个人信息、上传照片并网上缴费，缴费成功即报名完成。",
				text(notice, R.id.certificate_notice_title_textView));
		assertEquals("各地收费标准不同，一般每科几十元，以当地考试机构公告为准。",
				text(notice, R.id.certificate_notice_body_textView));
		assertEquals("在校大学生，通过学校统一报名。", text(notice, R.id.certificate_notice_date_textView));
		assertEquals("考前一周左右登录报名网站自行打印准考证，考试时携带准考证和身份证。",
				text(notice, R.id.certificate_notice_source_textView));

		details.certificate_grade_imageView(null);
		Activity grade = next(CertificateGradeActivity.class);
		assertEquals("考后约一个月可登录报名网站查询大学英语四级成绩。", text(grade, R.id.certificate_grade_textView_one));
		assertEquals("满分710分，425分及以上可报考六级。", text(grade, R.id.certificate_grade_textView_two));
		assertEquals("成绩合格者一般在考后两个月左右到报名点领取证书，部分地区可邮寄。",
				text(grade, R.id.certificate_grade_textView_three));
		assertEquals("报名前请仔细阅读当年大学英语四级报名须知，按时完成报名和缴费。",
				text(grade, R.id.certificate_grade_textView_four));
	}
}
