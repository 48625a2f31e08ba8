/*
 * Gives the whole process one SQLiteOpenHelper for education.db at schema version 1, reachable
 * only through getInstance. Because onCreate and onUpgrade are empty, raising the version number
 * would leave an existing database's schema unchanged.
 */
package com.jalnotra.projects.education.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database. The tables and seed rows come from res/raw/app, which DataCopier runs
 * on first launch, so nothing is created here.
 */
public class DbHelper extends SQLiteOpenHelper {
	/**
	 * Set lazily by getInstance; AppTest nulls it by reflection so that each test builds a new
	 * helper.
	 */
	private static DbHelper instance;

	private DbHelper(Context context) {
		super(context, "education.db", null, 1);
	}

	/**
	 * One helper per process, bound to the application context so no activity is kept alive.
	 */
	public static synchronized DbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DbHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
