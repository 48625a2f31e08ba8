/*
 * Reads and writes cert_faq through the shared DbHelper. It lists questions per certificate name,
 * looks up an answer by question text, and replaces a certificate's batch of rows in
 * saveQuestions.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.model.CertSummary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FaqDao {
	private SQLiteDatabase db;
	private DbHelper dbHelper;

	public FaqDao(Context ct) {
		this.dbHelper = DbHelper.getInstance(ct);
	}

	/**
	 * 获取指定认证下的问题
	 */
	public List getQuestions(String name) {
		List ls = new ArrayList();
		db = dbHelper.getReadableDatabase();
		Cursor cs = db
				.rawQuery(
						"select c_faq_question from cert_faq where c_name = ?",
						new String[] { name + "" });
		for (; cs.moveToNext();) {
			ls.add(cs.getString(0));
		}
		cs.close();
		return ls;
	}

	public void saveQuestions(List problems) {
		db = dbHelper.getReadableDatabase();
		// getDate() of the first item is the c_name key for the delete, so an empty list throws at
		// get(0).
		db.execSQL("delete from cert_faq where c_name = ?",
				new Object[] { ((CertSummary) problems.get(0)).getDate() });
		// The iterator advances only through next() in the body; the hasNext() call in the update
		// clause has no effect.
		for (Iterator iterator = problems.iterator(); iterator.hasNext(); iterator
				.hasNext()) {
			CertSummary problem = (CertSummary) iterator.next();
			// No column list is given, so the four values must follow the table's column order:
			// id, date, level, name.
			db.execSQL("insert into cert_faq values(?,?,?,?)", new Object[] {
					Integer.valueOf(problem.getId()), problem.getDate(),
					problem.getLevel(), problem.getName() });
		}

	}

	public String getAnswer(String question) {
		String answer = null;
		db = dbHelper.getReadableDatabase();
		Cursor cs = db
				.rawQuery(
						"select cert_faq_answer from cert_faq where c_faq_question = ?",
						new String[] { question });
		// If several rows share the question, the last one read wins; no match returns null.
		for (; cs.moveToNext();) {
			answer = cs.getString(0);
		}
		cs.close();
		return answer;
	}
}
