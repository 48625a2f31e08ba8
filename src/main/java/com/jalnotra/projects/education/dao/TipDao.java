/*
 * Lists and saves cert_tip rows for a certificate name as CertExam beans. The bean's date, level,
 * location, fee and count fields carry the tip's title, detail, author, time and hot count.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.model.CertExam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TipDao {
	private SQLiteDatabase db;
	private DbHelper dbHelper;

	public TipDao(Context ct) {
		this.dbHelper = DbHelper.getInstance(ct);
	}

	public List getTips(String name) {
		List ls = new ArrayList();
		db = dbHelper.getReadableDatabase();
		// A null name becomes the text "null" through the appended "", and rows come back highest
		// ctid first.
		Cursor cs = db.rawQuery(
				"select * from cert_tip where c_name = ? order by ctid desc",
				new String[] { name + "" });
		for (; cs.moveToNext();) {
			CertExam bean = new CertExam();
			// Seven columns are read by position, matching the insert's column order from ctid
			// through ct_hot.
			bean.setId(cs.getInt(0));
			bean.setName(cs.getString(1));
			bean.setDate(cs.getString(2));
			bean.setLevel(cs.getString(3));
			bean.setLocation(cs.getString(4));
			bean.setFee(cs.getString(5));
			bean.setCount(cs.getInt(6));
			ls.add(bean);
		}
		cs.close();
		return ls;
	}

	/**
	 * When append is true, rows are appended. When it is false, rows for the first item's name are
	 * deleted first, which needs a non-empty list.
	 */
	public void saveTips(List list, Boolean append) {
		db = dbHelper.getReadableDatabase();
		// append is boxed, so null throws on unboxing; false also requires a non-empty list for
		// get(0).
		if (!append.booleanValue()) {
			db.execSQL("delete from cert_tip where c_name = ?",
					new Object[] { ((CertExam) list.get(0)).getName() });
		}
		// The iterator moves only through next() in the body, so each bean is inserted once.
		for (Iterator iterator = list.iterator(); iterator.hasNext(); iterator
				.hasNext()) {
			CertExam bean = (CertExam) iterator.next();
			// Rows are inserted without a duplicate check, so repeated saves with append true can
			// store the same ctid twice.
			db.execSQL(
					"insert into cert_tip(ctid,c_name,ct_title,ct_detail,ct_author,ct_time,ct_hot) values(?,?,?,?,?,?,?)",
					new Object[] { Integer.valueOf(bean.getId()),
							bean.getName(), bean.getDate(), bean.getLevel(),
							bean.getLocation(), bean.getFee(),
							Integer.valueOf(bean.getCount()) });
		}
	}
}
