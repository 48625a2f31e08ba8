/*
 * Calls loadCollects and then fillAdapter of the collection screen on a background thread, in that
 * order.
 */
package com.jalnotra.projects.education.app;

class CollectThread extends Thread
{
	final CollectActivity collectActivity;
	
	CollectThread(CollectActivity collectActivity)
	{
		this.collectActivity = collectActivity;
	}
	
	public void run()
	{
		this.collectActivity.loadCollects();
		this.collectActivity.fillAdapter();
	}
}
