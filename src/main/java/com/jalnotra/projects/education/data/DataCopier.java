/*
 * Seeds the SQLite database through the shared DbHelper. The province table in sqlite_master
 * serves as the marker of a finished load. Without it, copy reads the whole raw script into one
 * string, splits it into statements and runs them inside a single transaction, so the marker
 * appears only if every statement succeeded.
 */
package com.jalnotra.projects.education.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalnotra.projects.education.R;
import com.jalnotra.projects.education.db.DbHelper;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Loads the bundled data, res/raw/app (the schema and the seed rows, one statement per line end
 * ';'), into the database the first time.
 */
public class DataCopier {
	private Context context;

	public DataCopier(Context context) {
		this.context = context;
	}

	private boolean isLoaded(SQLiteDatabase db) {
		// count(*) always yields exactly one row, so moveToNext needs no check before getInt.
		Cursor cs = db.rawQuery(
				"select count(*) from sqlite_master where type = 'table' and name = ?",
				new String[] { "province" });
		cs.moveToNext();
		boolean loaded = cs.getInt(0) > 0;
		cs.close();
		return loaded;
	}

	/**
	 * Runs the script in one transaction, so a failure leaves nothing half loaded. Returns true
	 * when the database holds the data, also on later launches; false when reading or running the
	 * script fails.
	 */
	public boolean copy() {
		try {
			SQLiteDatabase db = DbHelper.getInstance(context).getReadableDatabase();
			if (isLoaded(db)) {
				return true;
			}
			InputStream in = context.getResources().openRawResource(R.raw.app);
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// stream as one token. An empty resource throws NoSuchElementException, which the
			// catch below turns into false.
			String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
			db.beginTransaction();
			try {
				// Splits where a ';' ends a line, allowing spaces before the newline. For example,
				// "create table a(x);\ninsert into a values(1);  \n" yields two statements and a
				// blank remainder, which the trim check skips.
				for (String sql : script.split(";\\s*\n")) {
					if (sql.trim().length() > 0) {
						db.execSQL(sql);
					}
				}
				// Without this mark endTransaction rolls back, so any execSQL that throws undoes
				// every earlier statement of the script.
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			return true;
		} catch (Exception e) {
			Log.e("DataCopier", "loading res/raw/app failed", e);
			return false;
		}
	}
}
