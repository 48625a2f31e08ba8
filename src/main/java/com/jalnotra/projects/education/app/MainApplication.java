/*
 * Holds process-wide state: the "Certificate" shared preferences, the stored uid, the province and
 * city held in memory, and two flags that onCreate sets to true. onCreate opens the preferences
 * before anything reads them.
 */
package com.jalnotra.projects.education.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class MainApplication extends Application {
	private int uid;
	private SharedPreferences prefs;
	private String province;
	private String city;
	private boolean initialized;
	private boolean ready;
	
	private void initFlags() {
		initialized = true;
		ready = true;
	}

	
	private void loadUid() {
		uid = prefs.getInt("uid", -1);
	}
	
	public int getUid() {
		// Reads the preference again on every call, so a uid saved after startup is seen; -1 means
		// none is stored.
		uid = prefs.getInt("uid", -1);
		return uid;
	}
	
	public void showToast(int resId, int duration) {
		Toast.makeText(this, resId, duration).show();
	}
	
	
	public void setProvince(String province) {
		this.province = province;
	}
	
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}
	
	public SharedPreferences getPrefs() {
		return prefs;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	public void setReady(boolean ready) {
		this.ready = ready;
	}
	
	public String getProvince() {
		return province;
	}
	
	public String getCity() {
		return city;
	}
	
	public boolean isInitialized() {
		return initialized;
	}
	
	public boolean isReady() {
		return ready;
	}
	
	public void onCreate() {
		// prefs must be set before loadUid, which reads from it.
		prefs = this.getSharedPreferences("Certificate", Context.MODE_PRIVATE);
		loadUid();
		initFlags();
		super.onCreate();
	}
	
}
