/*
 * Tests the exam outline page. The first open fetches the outline from the Backend server, stores
 * its HTML through OutlineDao and shows it as text. A later open shows the stored copy even with
 * the server stopped. With nothing stored and no server, the page toasts app_no_net, stays empty
 * and stores nothing.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.OutlineDao;

import backend.Backend;

import org.junit.Test;

public class CertificateExamOutlineActivityTest extends AppTest {
	/**
	 * Each <p> of the stored HTML is shown as a paragraph, with a blank line between paragraphs
	 * and none after the last.
	 */
	static final String SHOWN = "一、计算机基础知识\n\n二、程序设计基础\n\n三、数据结构与算法\n\n四、上机操作";

	@Test
	public void outlineIsFetchedStoredAndShownWithoutNetworkNextTime() {
		CertificateDetailsActivity details = open(register("北京", "软件工程"), "全国计算机等级考试");
		details.certificate_exam_outline_textview(null);
		CertificateExamOutlineActivity outline = next(CertificateExamOutlineActivity.class);
		// Waits for the text because the fetch runs in the background.
		idleUntil(() -> !text(outline, R.id.certificate_exam_outline_numberTextView).isEmpty());
		assertEquals(SHOWN, text(outline, R.id.certificate_exam_outline_numberTextView));
		assertEquals("<p>一、计算机基础知识</p><p>二、程序设计基础</p><p>三、数据结构与算法</p><p>四、上机操作</p>",
				new OutlineDao(app()).getOutline("全国计算机等级考试"));

		Backend.stop(); // AppTest starts it again for the next test
		details.certificate_exam_outline_textview(null);
		// The server is down, so this text can only come from the copy stored on the first open.
		assertEquals(SHOWN, text(next(CertificateExamOutlineActivity.class), R.id.certificate_exam_outline_numberTextView));
	}

	@Test
	public void noneStoredAndBackendUnreachableToastsNoNet() {
		CertificateDetailsActivity details = open(register("北京", "软件工程"), "全国计算机等级考试");
		Backend.stop();
		details.certificate_exam_outline_textview(null);
		CertificateExamOutlineActivity outline = next(CertificateExamOutlineActivity.class);
		idleUntil(() -> app().getString(R.string.app_no_net).equals(toast()));
		assertEquals("", text(outline, R.id.certificate_exam_outline_numberTextView));
		// getOutline gives "" rather than null when nothing has been stored.
		assertEquals("", new OutlineDao(app()).getOutline("全国计算机等级考试"));
	}
}
