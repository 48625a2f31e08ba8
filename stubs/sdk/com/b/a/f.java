package com.b.a;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's agent (page, session and event counting). The real SDK reports
 * to its maker's servers, which this project does not use; every call here does nothing.
 */
public class f {
	public static void a(String page) {
	}

	public static void b(String page) {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void a(long sessionMillis) {
	}

	public static void a(boolean enabled) {
	}

	public static void c(Context context) {
	}

	public static void a(Context context, String event, Map map) {
	}
}
