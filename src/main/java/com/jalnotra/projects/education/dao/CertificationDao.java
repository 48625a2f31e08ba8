/*
 * Reads and writes the certification table, plus the reference rows that link user ids to
 * certification cids, through the database from DbHelper.getInstance. Each method fetches the
 * database into the shared database field and runs one query or statement. Query methods copy
 * cursor columns into ReferenceItem objects or plain values and close the cursor before returning.
 * ReferenceItem fields are reused for certification columns under one fixed mapping (c_apply_fee
 * goes to source, c_search_score to remark). readCertification, the three info getters and
 * saveCertifications all follow it, so a change to one must be made in all.
 */
package com.jalnotra.projects.education.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnotra.projects.education.db.DbHelper;
import com.jalnotra.projects.education.model.ReferenceItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CertificationDao {
	private DbHelper helper = null;
	/**
	 * Every method assigns this before using it, so no method relies on a handle left by an
	 * earlier call.
	 */
	private SQLiteDatabase database;

	public CertificationDao(Context context) {
		helper = DbHelper.getInstance(context);
	}

	/**
	 * 获得正式证书名字
	 * 
	 * @return 证书名字数组
	 */
	public String[] getCertificationNames() {
		database = helper.getReadableDatabase();

		Cursor cursor = database.rawQuery(
				"select c_name from certification", null);
		// The array is sized from the row count before iterating, so each row fills one slot:
		// three rows fill indices 0 to 2, and an empty table gives a zero-length array rather than
		// null.
		String result[] = new String[cursor.getCount()];
		int i = 0;
		while (cursor.moveToNext()) {
			result[i++] = cursor.getString(0);
		}
		cursor.close();
		return result;
	}
	
	/**
	 * 获得所有证书的tid、名字和考试时间
	 * @return 证书列表
	 */
	public List getAllCertificationBriefs() {
		List result = new ArrayList();
		database = helper.getReadableDatabase();

		Cursor cursor = database.rawQuery(
				"select tid,c_name,c_exam_time from certification", null);
		while (cursor.moveToNext()) {
			// Only certId (from tid), name and time are set here; the other fields keep a new
			// ReferenceItem's defaults.
			ReferenceItem referenceItem = new ReferenceItem();
			referenceItem.setCertId(cursor.getInt(0));
			referenceItem.setName(cursor.getString(1));
			referenceItem.setTime(cursor.getString(2));
			result.add(referenceItem);
		}
		cursor.close();
		return result;

	}
	

	/**
	 * Matches the name exactly. If several rows share it, the loop leaves the last row's values;
	 * if none match, the item comes back with nothing set by this method.
	 */
	public ReferenceItem getExamInfo(String certificationName){
		ReferenceItem result = new ReferenceItem();
		database = helper.getReadableDatabase();

		Cursor cursor = database.rawQuery(
				"select c_exam_time,c_exam_content, c_exam_form from certification where c_name = ?", new String[]{
						certificationName});
		while (cursor.moveToNext()) {
			result.setTime(cursor.getString(0));
			result.setLevel(cursor.getString(1));
			result.setArea(cursor.getString(2));
		}
		cursor.close();
		return result;
	}
	
	/**
	 * The apply columns land in issuer, source, version and subject, the same fields
	 * readCertification fills from them; match handling is the same as in getExamInfo.
	 */
	public ReferenceItem getApplyInfo(String certificationName){
		ReferenceItem result = new ReferenceItem();
		database = helper.getReadableDatabase();

		Cursor cursor = database
				.rawQuery(
						"select c_apply_process,c_apply_fee, c_apply_requirement,c_ticket_print from certification where c_name = ?",
						new String[] { certificationName });
		while (cursor.moveToNext()) {
			result.setIssuer(cursor.getString(0));
			result.setSource(cursor.getString(1));
			result.setVersion(cursor.getString(2));
			result.setSubject(cursor.getString(3));
		}
		cursor.close();
		return result;
	}
	
	/**
	 * The search columns land in remark, tag, extra and note, mirroring readCertification's
	 * indices 13 to 16.
	 */
	public ReferenceItem getSearchInfo(String certificationName){
		ReferenceItem result = new ReferenceItem();
		database = helper.getReadableDatabase();

		Cursor cursor = database
				.rawQuery(
						"select c_search_score,c_search_standard, c_search_receice,c_search_reginstrution from certification where c_name = ?",
						new String[] { certificationName });
		while (cursor.moveToNext()) {
			result.setRemark(cursor.getString(0));
			result.setTag(cursor.getString(1));
			result.setExtra(cursor.getString(2));
			result.setNote(cursor.getString(3));
		}
		cursor.close();
		return result;
	}
	
	/**
	 * 获得证书总结信息
	 * @return 证书总结
	 */
	public String getSummary(String certificationName){
		// Starting from an empty string means an unmatched name returns an empty string; with
		// several matches the last row's summary wins.
		String result = new String();
		database = helper.getReadableDatabase();

		Cursor cursor = database.rawQuery("select c_summary from certification where c_name = ?", new String[]{certificationName});
		while (cursor.moveToNext()) {
			result = cursor.getString(0);
		}
		cursor.close();
		return result;
	}

	/**
	 * 0 doubles as the not-found value, and with duplicate names the last row's cid is kept.
	 */
	public int getCertificationId(String certificationName) {
		int result = 0;
		database = helper.getReadableDatabase();

		 Cursor cursor = database.rawQuery("select cid from certification where c_name = ?",  new String[]{
				certificationName});
		 while(cursor.moveToNext()){
			 result = cursor.getInt(0);
		 }
		 cursor.close();
		return result;
	}
	
	/**
	 * Reads by column position, so it only fits queries that select every certification column in
	 * table order, as the two select * queries here do.
	 */
	private ReferenceItem readCertification(Cursor cursor){
        ReferenceItem certification = new ReferenceItem();
        certification.setCategoryId(cursor.getInt(0));//id
        certification.setCertId(cursor.getInt(1));//tid
        certification.setSequence(cursor.getInt(2));//prid
        certification.setName(cursor.getString(3));//c_name
        certification.setCode(cursor.getString(4));//c_summary
        certification.setDate(cursor.getString(5));//c_specific_time
        certification.setIssuer(cursor.getString(6));//c_apply_process
        certification.setSource(cursor.getString(7));//c_apply_fee
        certification.setVersion(cursor.getString(8));//c_apply_requirement
        certification.setSubject(cursor.getString(9));//c_ticket_print
        certification.setTime(cursor.getString(10));//exam_time
        certification.setLevel(cursor.getString(11));//c_exam_content
        certification.setArea(cursor.getString(12));//c_exam_form
        certification.setRemark(cursor.getString(13));//c_search_score
        certification.setTag(cursor.getString(14));//c_search_standard
        certification.setExtra(cursor.getString(15));//c_search_receice
        certification.setNote(cursor.getString(16));//c_search_reginstrution
		return certification;
	}

	/**
	 * 根据用户id获取其关联的所有证书
	 * @return 证书列表
	 */
	public List getCertificationsByUserId(int userId) {
		List result = new ArrayList();
		database = helper.getReadableDatabase();

		// The subquery collects the cids this user is linked to in reference; a user with no links
		// yields an empty list.
		Cursor cursor = database
				.rawQuery(
						"Select * from certification where cid in (select cid from reference where uid = ?)",
						new String[] { userId + "" });

		while (cursor.moveToNext()) {
			result.add(readCertification(cursor));
		}
		cursor.close();
		return result;
	}

	/**
	 * 查询最近考试列表
	 */
	public List getLatestCertifications() {
		database = helper.getReadableDatabase();
		List result = new ArrayList();
		
		// Keeps only certifications whose c_name appears in latest_cert_exam, which
		// LatestCertExamDao.replaceLatestExams fills; names there with no certification row simply
		// produce no item.
		Cursor cursor = database
				.rawQuery(
						"Select * from certification where c_name in(select c_name from latest_cert_exam)", null);
		while (cursor.moveToNext()) {
			result.add(readCertification(cursor));
		}
		cursor.close();
		return result;
	}

	/**
	 * 添加用户证书
	 *
	 */
	public void addReference(int uid, int cid) {
		// This method does not look for an existing pair first.
		database = helper.getReadableDatabase();

		database.execSQL("insert into reference(uid,cid) values(?,?)",
				new Object[] { uid, cid });
	}

	/**
	 * 删除用户证书
	 *
	 */
	public void deleteReference(int uid, int cid) {
		// Removes every reference row matching both ids, duplicates included; when nothing
		// matches, nothing changes.
		database = helper.getReadableDatabase();

		database.execSQL("delete from reference where uid = ? and cid = ?",
				new Object[] { uid, cid });
	}
	
	/**
	 * 保存证书信息，列表非空时先清空certification表再写入
	 * @param certifications
	 */
	public void saveCertifications(List certifications) {
		database = helper.getReadableDatabase();

		// A null or empty list returns without touching the table, so the existing rows are kept.
		if (certifications != null && certifications.size() > 0) {
			// Clearing first makes the table hold the given items rather than a merge with the old
			// rows.
			database.execSQL("delete from certification");
			for (Iterator iterator = certifications.iterator(); iterator.hasNext();) {
				ReferenceItem certification = (ReferenceItem) iterator.next();
				// Values are bound in the column-list order, and each getter pairs with the column
				// that readCertification reads into the same field, so a row saved here reads back
				// into the same fields.
				database.execSQL("insert into certification(cid,tid,prid,c_name,c_summary,c_specific_time,c_apply_process,c_apply_fee,c_apply_requirement,c_ticket_print,c_exam_time,c_exam_content,c_exam_form,c_search_score,c_search_standard,c_search_receice,c_search_reginstrution)"
						+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] { certification.getCategoryId(), certification.getCertId(), 
				certification.getSequence(), certification.getName(), certification.getCode(), certification.getDate(), certification.getIssuer(),
				certification.getSource(), certification.getVersion(), certification.getSubject(), certification.getTime(), certification.getLevel(),
				certification.getArea(), certification.getRemark(), certification.getTag(), certification.getExtra(), certification.getNote()});
			}
		}

	}
}
