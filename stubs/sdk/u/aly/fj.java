package u.aly;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's logger.
 */
public class fj {
	public static void c(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
