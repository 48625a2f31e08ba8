/*
 * Lists and saves cert_recommend rows as CertDetail beans. The bean's date, level, location and
 * fee fields carry the recommend name, press, price and image url columns.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.model.CertDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendDao {
	private SQLiteDatabase db;
	private DbHelper dbHelper = null;

	public RecommendDao(Context ct) {
		this.dbHelper = DbHelper.getInstance(ct);
	}

	public List getRecommends(String name) {
		List ls = new ArrayList();
		db = dbHelper.getReadableDatabase();
		Cursor cs = db
				.rawQuery(
						"select * from cert_recommend where c_name = ? order by c_recommend_id desc",
						new String[] { name });
		for (; cs.moveToNext();) {
			CertDetail bean = new CertDetail();
			// Columns are read by position, assuming select * yields the id, the name, then the
			// four recommendation columns in insert order.
			bean.setId(cs.getInt(0));
			bean.setName(cs.getString(1));
			bean.setDate(cs.getString(2));
			bean.setLevel(cs.getString(3));
			bean.setLocation(cs.getString(4));
			bean.setFee(cs.getString(5));
			ls.add(bean);
		}
		cs.close();
		return ls;
	}

	/**
	 * When append is true, rows are appended. When it is false, rows for the first item's name are
	 * deleted first, so the list must not be empty.
	 */
	public void saveRecommends(List list, Boolean append) {
		db = dbHelper.getReadableDatabase();
		// append is boxed, so passing null throws when it is unboxed here.
		if (!append.booleanValue()) {
			db.execSQL("delete from cert_recommend where c_name = ?",
					new Object[] { ((CertDetail) list.get(0)).getName() });
		}
		// The loop advances only through next() in the body. An empty list with append true simply
		// inserts nothing.
		for (Iterator iterator = list.iterator(); iterator.hasNext(); iterator
				.hasNext()) {
			CertDetail bean = (CertDetail) iterator.next();
			// Each bean becomes one new row; saving the same id twice in append mode is not
			// prevented here.
			db.execSQL("insert into cert_recommend(c_recommend_id,c_name,c_recommend_name,c_recommend_press,c_recommend_price," +
					"c_recommend_imageurl) values(?,?,?,?,?,?)",
					new Object[] { Integer.valueOf(bean.getId()),
							bean.getName(), bean.getDate(), bean.getLevel(),
							bean.getLocation(), bean.getFee() });
		}
	}

}
