/*
 * Manages a user's collected tips in cert_tip_collection, keyed by uid. It reads them as
 * CertSchedule beans or as id lists, adds one tip from a CertExam, replaces the user's whole set,
 * or removes one row by its ctcid.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.model.CertExam;
import com.jalnotra.projects.education.model.CertSchedule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TipCollectionDao {
	private SQLiteDatabase db;
	private DbHelper dbHelper;

	public TipCollectionDao(Context ct) {
		this.dbHelper = DbHelper.getInstance(ct);
	}

	public List getCollections(int uid) {
		List ls = new ArrayList();
		db = dbHelper.getReadableDatabase();
		Cursor cs = db.rawQuery(
				"select * from cert_tip_collection where uid = ?",
				new String[] { uid + "" });
		for (; cs.moveToNext();) {
			CertSchedule data = new CertSchedule();
			// Seven columns are read by position into id, month, day, title, time, place and note,
			// so the table's column order must match.
			data.setId(cs.getInt(0));
			data.setMonth(cs.getInt(1));
			data.setDay(cs.getInt(2));
			data.setTitle(cs.getString(3));
			data.setTime(cs.getString(4));
			data.setPlace(cs.getString(5));
			data.setNote(cs.getString(6));
			ls.add(data);
		}
		cs.close();
		return ls;
	}

	/**
	 * Returns the ctcid row ids for one user and tip. An empty list means the tip is not
	 * collected, and more than one id means it was added more than once.
	 */
	public List getCollectionIds(int uid, int ctid) {
		List ls = new ArrayList();
		db = dbHelper.getReadableDatabase();
		Cursor cs = db
				.rawQuery(
						"select ctcid from cert_tip_collection where uid = ? and ctid = ?",
						new String[] { uid + "", ctid + "" });
		for (; cs.moveToNext();) {
			ls.add(Integer.valueOf(cs.getInt(0)));
		}
		cs.close();
		return ls;
	}

	/**
	 * Appends without checking for an existing row, so calling it twice for the same tip leaves
	 * duplicates.
	 */
	public void addCollection(int uid, CertExam data) {
		db = dbHelper.getReadableDatabase();
		db.execSQL(
				"insert into cert_tip_collection(ctid,uid,ctc_title,ctc_detail,ctc_author,ctc_time) values(?,?,?,?,?,?)",
				new Object[] { Integer.valueOf(data.getId()),
						Integer.valueOf(uid), data.getDate(), data.getLevel(),
						data.getLocation(), data.getFee() });
	}

	public void saveCollections(int uid, List ls) {
		db = dbHelper.getReadableDatabase();
		// All of the user's rows are deleted first, so an empty list clears the collection without
		// error.
		db.execSQL("delete from cert_tip_collection where uid = ?",
				new Object[] { Integer.valueOf(uid) });
		for (Iterator iterator = ls.iterator(); iterator.hasNext(); iterator
				.hasNext()) {
			CertSchedule data = (CertSchedule) iterator.next();
			db.execSQL(
					"insert into cert_tip_collection(ctid,uid,ctc_title,ctc_detail,ctc_author,ctc_time) values(?,?,?,?,?,?)",
					new Object[] { Integer.valueOf(data.getMonth()),
							Integer.valueOf(uid), data.getTitle(),
							data.getTime(), data.getPlace(), data.getNote() });
		}
	}

	/**
	 * Returns the ctid of every row for the user, with duplicates kept.
	 */
	public ArrayList getTipIds(int uid) {
		ArrayList ls = new ArrayList();
		db = dbHelper.getReadableDatabase();
		Cursor cs = db.rawQuery(
				"select ctid from cert_tip_collection where uid = ?",
				new String[] { uid + "" });
		for (; cs.moveToNext();) {
			ls.add(Integer.valueOf(cs.getInt(0)));
		}
		cs.close();
		return ls;
	}

	/**
	 * ctcid is the per-row id that getCollectionIds returns, so exactly that stored row is
	 * removed.
	 */
	public void removeCollection(int ctcid) {
		db = dbHelper.getReadableDatabase();
		db.execSQL("delete from cert_tip_collection where ctcid = ?",
				new Object[] { Integer.valueOf(ctcid) });
	}
}
