/*
 * Refreshes the collection list on the main thread: a message whose what equals resultWhat
 * replaces collectItems with collectMaps and redraws the adapter. Any other message is ignored.
 */
package com.jalnotra.projects.education.app;

import android.os.Handler;
import android.os.Message;

class CollectHandler extends Handler
{
	final CollectActivity collectActivity;
	
	CollectHandler(CollectActivity collectActivity)
	{
		this.collectActivity = collectActivity;
	}

	public void handleMessage(Message msg)
	{
		if (msg.what == collectActivity.resultWhat)
		{
			this.collectActivity.collectItems.clear();
			this.collectActivity.collectItems
					.addAll(this.collectActivity.collectMaps);
			this.collectActivity.adapter.notifyDataSetChanged();
		}
	}
}
