/*
 * Holds one certificate exam with an id, name, date, level, location, fee and a count;
 * IconCache.tips holds a list of these.
 */
package com.jalnotra.projects.education.model;

public class CertExam {
	private int id;
	private String name;
	private String date;
	private String level;
	private String location;
	private String fee;
	/**
	 * Plain integer with a getter and a setter; the class itself sets no limits on its value.
	 */
	private int count;
	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLevel() {
		return level;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getFee() {
		return fee;
	}

	public int getCount() {
		return count;
	}
}
