/*
 * Looks up the profession table in three ways: all names, the name for a pid, and the pid for a
 * name. The two single lookups read only the first matching row. When nothing matches, they fall
 * back to an empty string or 0.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class ProfessionDao {
	private DbHelper helper = null;
	private SQLiteDatabase database;

	public ProfessionDao(Context context) {
		helper = DbHelper.getInstance(context);
	}

	/**
	 * 获取所有行业名
	 *
	 * @return 行业名字
	 */
	public List<String> getAllProfessionNames() {
		List result = new ArrayList();

		database = helper.getReadableDatabase();

		// No ORDER BY is given, so names come back in whatever order SQLite returns them.
		Cursor cursor = database.rawQuery("select p_name from profession", null);
		while (cursor.moveToNext()) {
			result.add(cursor.getString(0));
		}
		cursor.close();
		return result;
	}

	/**
	 * 获得行业名
	 *
	 * @param pid
	 *            行业id
	 * @return 行业名
	 */
	public String getProfessionName(int pid) {
		// An unknown pid leaves this empty string as the result, never null.
		String result = "";
		database = helper.getReadableDatabase();

		Cursor cursor = database.rawQuery(
				"select p_name from profession where pid = ?",
				new String[] { pid + "" });
		if (cursor.moveToNext()) {
			result = cursor.getString(0);
		}
		cursor.close();
		return result;
	}

	/**
	 * Matches the exact name; 0 means no profession has it.
	 */
	public int getProfessionId(String pname) {
		int result = 0;
		database = helper.getReadableDatabase();

		Cursor cursor = database.rawQuery(
				"select pid from profession where p_name = ?",
				new String[] { pname });
		if (cursor.moveToNext()) {
			result = cursor.getInt(0);
		}
		cursor.close();

		return result;
	}
}
