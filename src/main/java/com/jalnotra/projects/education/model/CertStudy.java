/*
 * Holds a study entry for a certificate: an id, a title, and two integer counters for count and
 * hours.
 */
package com.jalnotra.projects.education.model;

public class CertStudy {
	private int id;
	private int count;
	/**
	 * An integer with no range check; the class itself gives no unit.
	 */
	private int hours;
	private String title;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getTitle() {
		return title;
	}
	public void setHours(int hours) {
		this.hours = hours;
	}
	public int getHours() {
		return hours;
	}
}
