/*
 * Callback for reporting a newly selected index.
 */
package com.jalnotra.projects.education.view;

public interface IndexListener {
	public void onIndexChanged(int selectedIndex);
}
