/*
 * Holds the details of one certificate: a numeric id, and name, date, level, location and fee, all
 * kept as plain strings without parsing.
 */
package com.jalnotra.projects.education.model;

public class CertDetail {
	private int id;
	private String name;
	/**
	 * The date is stored as text; nothing in this class checks its format.
	 */
	private String date;
	private String level;
	private String location;
	private String fee;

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
}
