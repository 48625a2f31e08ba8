/*
 * Looks up the province table in three ways: all names, the name for a prid, and the prid for a
 * name. The single lookups take the first matching row. Otherwise they return an empty string or
 * 0.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class ProvinceDao {
	private DbHelper helper;
	private SQLiteDatabase database;

	public ProvinceDao(Context context) {
		helper = DbHelper.getInstance(context);
	}

	/**
	 * 获取所有省份名
	 * 
	 * @return List 省份名列表
	 */
	public List<String> getAllProvinceNames() {
		List result = new ArrayList();

		database = helper.getReadableDatabase();

		// No ORDER BY is given, so the list follows SQLite's row order.
		Cursor cursor = database
				.rawQuery("select pr_name from province", null);
		while (cursor.moveToNext()) {
			result.add(cursor.getString(0));
		}
		cursor.close();
		return result;
	}

	/**
	 * 获取省份名
	 * 
	 * @param prid
	 *            省份id
	 * @return String 省份名称
	 */
	public String getProvinceName(int prid) {
		String result = "";
		database = helper.getReadableDatabase();

		// prid is bound as text built by concatenation, so 7 is passed as "7".
		Cursor cursor = database.rawQuery(
				"select pr_name from province where prid = ?",
				new String[] { prid+"" });
		if (cursor.moveToNext()) {
			result = cursor.getString(0);
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Matches the exact name; 0 is returned when no province has it.
	 */
	public int getProvinceId(String prname) {
		int result = 0;
		database = helper.getReadableDatabase();
		 Cursor cursor = database.rawQuery("select prid from province where pr_name = ?", new String[]{prname});
		 if(cursor.moveToNext()){
			 result = cursor.getInt(0);
		 }
		 cursor.close();
		 
		 return result;
	}
}
