/*
 * Lists the certification names tied to a profession id in profession_related, in the c_name form
 * that CertificationDao's by-name lookups take.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class ProfessionRelatedDao {
	private DbHelper helper = null;
	private SQLiteDatabase database;

	public ProfessionRelatedDao(Context context) {
		helper = DbHelper.getInstance(context);
	}

	/**
	 * 获取行业相关的证书名
	 *
	 * @return 证书名列表
	 */
	public List getRelatedCertNames(int pid) {
		database = helper.getReadableDatabase();
		List result = new ArrayList();

		Cursor cursor = database.rawQuery(
				"select c_name from profession_related where pid = ?",
				new String[] { pid + "" });
		// An unknown pid gives an empty list rather than null; every matching row adds one name.
		while (cursor.moveToNext()) {
			result.add(cursor.getString(0));
		}

		cursor.close();

		return result;
	}
}
