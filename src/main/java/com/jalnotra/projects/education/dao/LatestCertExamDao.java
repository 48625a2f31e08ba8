/*
 * Replaces the contents of latest_cert_exam with a list of certification names, which
 * CertificationDao.getLatestCertifications matches against certification rows by c_name.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;

import java.util.Iterator;
import java.util.List;

public class LatestCertExamDao {
	private DbHelper helper = null;
	private SQLiteDatabase database;

	public LatestCertExamDao(Context context) {
		helper = DbHelper.getInstance(context);
	}

	/**
	 * 替换最近考试表
	 * 
	 * @param latestCertificationNames
	 */
	public void replaceLatestExams(List latestCertificationNames) {
		database = helper.getReadableDatabase();

		// The table is emptied first, so an empty list leaves it empty; each element must be a
		// String or the cast throws.
		database.execSQL("delete from latest_cert_exam");
		for (Iterator iterator = latestCertificationNames.iterator(); iterator
				.hasNext();) {
			String certName = (String) iterator.next();
			database.execSQL("insert into latest_cert_exam(c_name) values(?)",
					new Object[] { certName });
		}
	}
}
