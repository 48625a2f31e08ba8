/*
 * Holds one certificate category, an id and a display name, which Fragment2 uses to map spinner
 * names to filter ids.
 */
package com.jalnotra.projects.education.model;

public class CertCategory {
	private int id;
	private String name;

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
}
