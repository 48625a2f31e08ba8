package com.b.a;

/**
 * Stand-in for the analytics SDK's settings: b holds the addresses its update check asks. The
 * project has none, so the check in com.b.a.a.d finds no answer.
 */
public class n {
	public static String[] b = new String[0];
}
