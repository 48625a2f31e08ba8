/*
 * RefreshListView calls this to start a refresh after a full pull or startRefreshing.
 */
package com.jalnotra.projects.education.view;

public interface RefreshListener {
	public void onRefresh();
}
