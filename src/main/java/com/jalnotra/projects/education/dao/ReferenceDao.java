/*
 * Reads and rewrites the reference table, which links user ids (uid) to certification ids (cid)
 * and gives each link a rid. getReferenceId and getCertIdsByUserId query it. saveUserCertIds
 * replaces one user's links all at once, while CertificationDao adds and deletes single links in
 * the same table.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReferenceDao {
	private DbHelper helper = null;
	private SQLiteDatabase database;

	public ReferenceDao(Context context) {
		helper = DbHelper.getInstance(context);
	}

	/**
	 * 获取reference的编号，不存在返回0
	 * 
	 * @param uid
	 *            用户编号
	 * @param cid
	 *            证书编号
	 * @return 用户证书信息编号
	 */
	public int getReferenceId(int uid, int cid) {
		int result = 0;
		database = helper.getReadableDatabase();

		Cursor cursor = database.rawQuery(
				"select rid from reference where uid = ? and cid = ?",
				new String[] { uid + "", cid + "" });
		// If several rows hold the same pair, the last rid read wins.
		while (cursor.moveToNext()) {
			result = cursor.getInt(0);
		}
		cursor.close();
		return result;
	}

	/**
	 * 获取用户对应的证书id
	 * 
	 * @return 证书id列表
	 */
	public ArrayList getCertIdsByUserId(int userId) {
		ArrayList result = new ArrayList();
		database = helper.getReadableDatabase();

		Cursor cursor = database
				.rawQuery("select cid from reference where uid = ?",
						new String[] { userId+"" });
		while (cursor.moveToNext()) {
			// Each cid is boxed into an Integer, the type saveUserCertIds casts its list elements
			// to.
			result.add(cursor.getInt(0));
		}
		cursor.close();
		return result;
	}

	/**
	 * 保存用户证书信息，uid为userId的数据记录将被清空
	 * 
	 * @param certIds
	 */
	public void saveUserCertIds(int userId, List certIds) {
		database = helper.getReadableDatabase();

		// Only this user's rows are deleted, so an empty list clears the user's links; then one
		// insert runs per element, in list order.
		database.execSQL("delete from reference where uid = ?",
				new Object[] { userId });
		for (Iterator iterator = certIds.iterator(); iterator.hasNext();) {
			Integer certId = (Integer) iterator.next();
			database.execSQL("insert into reference(uid,cid) values(?,?)",
					new Object[] { userId, certId });
		}
	}

}
