package com.b.a.a;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK's update agent, with just the members com.b.a.a.c and d use.
 * It builds an empty request and takes no action on a reply.
 */
public class b {
	e e;

	JSONObject b(Context context) {
		return new JSONObject();
	}

	void a(Context context, e response) {
	}

	void b(Context context, e response) {
	}

	static void access$1900(b owner, String result) {
	}
}
