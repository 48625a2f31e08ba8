/*
 * Reads and writes the user table keyed by uid, mapping CertStudy's id, count, hours and title
 * fields to uid, pid, prid and u_deviceinfor.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.model.CertStudy;

public class UserDao {
	private SQLiteDatabase db;
	private DbHelper dbHelper = null;

	public UserDao(Context ct) {
		this.dbHelper = DbHelper.getInstance(ct);
	}

	public int getPid(int uid) {
		// Returned unchanged when no row matches; with several matching rows the last one read
		// wins.
		int pid = 0;
		db = dbHelper.getReadableDatabase();
		Cursor cs = db.rawQuery(
				"select pid from user where uid = ?",
				new String[] { uid + "" });
		for (; cs.moveToNext();) {
			pid = cs.getInt(0);
		}
		cs.close();
		return pid;
	}

	/**
	 * Plain insert; saving an existing uid again adds a row rather than updating it, so use
	 * updateUser for changes.
	 */
	public void saveUser(CertStudy u) {
		db = dbHelper.getReadableDatabase();
		db.execSQL(
				"insert into user(uid,pid,prid,u_deviceinfor) values(?,?,?,?)",
				new Object[] { Integer.valueOf(u.getId()),
						Integer.valueOf(u.getCount()),
						Integer.valueOf(u.getHours()), u.getTitle() });
	}

	public CertStudy getUser(int uid) {
		db = dbHelper.getReadableDatabase();
		Cursor cs = db.rawQuery("select * from user where uid = ?",
				new String[] { uid + "" });
		// A fresh bean is returned even when no row matches, so callers cannot tell a missing user
		// from a stored one by nullness. Only the first matching row is read.
		CertStudy user = new CertStudy();
		if (cs.moveToNext()) {
			user.setId(cs.getInt(0));
			user.setCount(cs.getInt(1));
			user.setHours(cs.getInt(2));
			user.setTitle(cs.getString(3));
		}
		cs.close();
		return user;
	}

	public void updateUser(CertStudy u) {
		db = dbHelper.getReadableDatabase();
		// Every row with this uid is updated; if none matches, nothing changes and no error is
		// raised.
		db.execSQL(
				"update user set pid=?,prid=?,u_deviceinfor=? where uid = ?",
				new Object[] { Integer.valueOf(u.getCount()),
						Integer.valueOf(u.getHours()), u.getTitle(),
						Integer.valueOf(u.getId()) });
	}
}
