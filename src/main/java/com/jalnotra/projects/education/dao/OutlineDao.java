/*
 * Stores and fetches a certificate's outline text in cert_outline, keyed by c_name, through the
 * shared DbHelper.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;

public class OutlineDao {
	private SQLiteDatabase db;
	private DbHelper dbHelper = null;

	public OutlineDao(Context ct) {
		this.dbHelper = DbHelper.getInstance(ct);
	}

	public String getOutline(String name) {
		// No matching row returns this empty string. After repeated saves, several rows match and
		// the last one the cursor returns is used.
		String outline = "";
		db = dbHelper.getReadableDatabase();
		Cursor cs = db.rawQuery(
				"select c_outline from cert_outline where c_name = ?",
				new String[] { name });
		for (; cs.moveToNext();) {
			outline = cs.getString(0);
		}
		cs.close();
		return outline;
	}

	/**
	 * Plain insert: no old row is deleted first.
	 */
	public void saveOutline(String certName, String outline) {
		db = dbHelper.getReadableDatabase();
		db.execSQL(
				"insert into cert_outline(c_name,c_outline) values(?,?)",
				new Object[] { certName, outline });
	}
}
