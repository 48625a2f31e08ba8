package org.androidpn.client;

import android.content.Context;

/**
 * Stand-in for the push client. The real one keeps a connection to a push server, which this
 * project does not rebuild; starting it does nothing.
 */
public class ServiceManager {
	public ServiceManager(Context context) {
	}

	public void setNotificationIcon(int icon) {
	}

	public void startService() {
	}
}
