/*
 * Loads every row of cert_type as CertCategory objects through the shared DbHelper instance.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.model.CertCategory;

import java.util.LinkedList;

public class CertTypeDao {
	private SQLiteDatabase db;
	private DbHelper dbHelper = null;

	public CertTypeDao(Context ct) {
		this.dbHelper = DbHelper.getInstance(ct);
	}

	public LinkedList getAllTypes() {
		db = dbHelper.getReadableDatabase();
		LinkedList<CertCategory> types = new LinkedList<CertCategory>();
		Cursor cs = db.rawQuery("select * from cert_type", null);
		for (; cs.moveToNext();) {
			CertCategory t = new CertCategory();
			// Columns are read by position, column 0 as id and column 1 as name, so the table's
			// column order must match.
			t.setId(cs.getInt(0));
			t.setName(cs.getString(1));
			types.add(t);
		}

		cs.close();
		// An empty table gives an empty list, not null.
		return types;
	}
}
