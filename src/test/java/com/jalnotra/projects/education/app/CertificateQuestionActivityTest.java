/*
 * Tests a certificate's question list. Questions are fetched from the Backend server, stored
 * through FaqDao and shown, and tapping one opens its answer. A fetch that brings nothing new, a
 * certificate with no questions, and an unreachable server each toast and leave the stored list as
 * it was.
 */
package com.jalnotra.projects.education.app;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.jalnotra.projects.education.AppTest;
import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.dao.FaqDao;

import backend.Backend;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CertificateQuestionActivityTest extends AppTest {
	/**
	 * The server's questions for 全国计算机等级考试, in the order both the list and FaqDao hold them.
	 */
	static final List<String> QUESTIONS = List.of("二级选哪个科目好？", "可以同时报考多个科目吗？", "证书有有效期吗？");

	/**
	 * Opens the question screen from the details screen and returns its list, which fills
	 * asynchronously.
	 */
	static ListView questions(CertificateDetailsActivity details) {
		details.certificate_question_imageView(null);
		return (ListView) next(CertificateQuestionActivity.class).findViewById(R.id.certificate_question_listView);
	}

	@Test
	public void questionsAreFetchedStoredShownAndOpenTheirAnswer() {
		ListView list = questions(open(register("北京", "软件工程"), "全国计算机等级考试"));
		idleUntil(() -> list.getCount() == 3);
		assertEquals(QUESTIONS.get(1), ((Map<?, ?>) list.getItemAtPosition(1)).get("question"));
		assertEquals(QUESTIONS, new FaqDao(app()).getQuestions("全国计算机等级考试"));

		clickItem(list, 1);
		CertificateQuestionDetailActivity answer = next(CertificateQuestionDetailActivity.class);
		assertEquals(QUESTIONS.get(1), text(answer, R.id.question_detail_question_textView));
		assertEquals("可以，同一次考试可报多个科目，但时间不能冲突。", text(answer, R.id.question_detail_answer_textView));
	}

	@Test
	public void noNewOrNoQuestionsOrUnreachableBackendKeepWhatIsStored() {
		MainActivity main = register("北京", "软件工程");
		ListView none = questions(open(main, "证券从业资格"));
		// 证券从业资格 has no questions, so the fetch toasts msg_no_newfaq and the list stays empty.
		idleUntil(() -> app().getString(R.string.msg_no_newfaq).equals(toast()));
		assertEquals(0, none.getCount());

		CertificateDetailsActivity details = open(main, "全国计算机等级考试");
		ListView first = questions(details);
		idleUntil(() -> first.getCount() == 3);
		// Clears the earlier toast, so the wait below sees this fetch's msg_no_newfaq and not the
		// one from 证券从业资格.
		ShadowToast.reset();
		ListView unchanged = questions(details);
		idleUntil(() -> app().getString(R.string.msg_no_newfaq).equals(toast()));
		// Nothing new arrived, yet the three stored questions still show.
		assertEquals(3, unchanged.getCount());

		Backend.stop();
		ListView offline = questions(details);
		idleUntil(() -> app().getString(R.string.app_no_net).equals(toast()));
		// With the server stopped, the list still comes from storage and the stored questions are
		// unchanged.
		assertEquals(3, offline.getCount());
		assertEquals(QUESTIONS, new FaqDao(app()).getQuestions("全国计算机等级考试"));
	}
}
