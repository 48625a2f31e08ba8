/*
 * Holds one certificate row as read from the DAOs: integer ids for category, certificate and
 * sequence, and many string fields. The fragments read name, date and time to build list rows, and
 * certId to filter by category.
 */
package com.jalnotra.projects.education.model;

public class ReferenceItem {
	private int categoryId;
	/**
	 * Fragment2 stores this under certTid and compares it with category ids when filtering.
	 */
	private int certId;
	private int sequence;
	/**
	 * Both fragments use the name as the key into IconCache.iconMap, and Fragment2 also matches it
	 * against related certificate names.
	 */
	private String name;
	private String code;
	/**
	 * In yyyy-MM-dd form when Fragment1 counts days to it; the value "2000-01-01" is shown there
	 * with no countdown.
	 */
	private String date;
	private String issuer;
	private String source;
	private String version;
	private String subject;
	/**
	 * Shown as is in the list rows of both fragments, without parsing.
	 */
	private String time;
	private String level;
	private String area;
	private String remark;
	private String tag;
	private String extra;
	private String note;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCertId() {
		return certId;
	}

	public void setCertId(int certId) {
		this.certId = certId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getCode() {
		return code;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getDate() {
		return date;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getIssuer() {
		return issuer;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSource() {
		return source;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getVersion() {
		return version;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getSubject() {
		return subject;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getTime() {
		return time;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLevel() {
		return level;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getArea() {
		return area;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getRemark() {
		return remark;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getTag() {
		return tag;
	}

	public String getExtra() {
		return extra;
	}

	public String getNote() {
		return note;
	}
}
