package com.b.a.a;

/**
 * Stand-in for the analytics SDK's update reply, with just the fields com.b.a.a.d reads, and the
 * listener call it makes with them.
 */
public class e {
	String a;
	boolean b;
	String c;
	String d;

	void a(String c, String d) {
	}
}
