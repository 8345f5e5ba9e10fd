/*
 * Thin wrappers over android.util.Log, with every level gated by one constant flag.
 */
package com.quanoto.redhat.JPush;

import android.util.Log;

public class LogHelper {

	/**
	 * Always true, so every call logs; setting it false silences all levels together.
	 */
	private static final boolean enabled = true;

	public static void info(String tag, String message) {
		if (enabled)
			Log.i(tag, message);
	}

	public static void verbose(String tag, String message) {
		if (enabled)
			Log.v(tag, message);
	}

	public static void debug(String tag, String message) {
		if (enabled)
			Log.d(tag, message);
	}

	public static void warn(String tag, String message) {
		if (enabled)
			Log.w(tag, message);
	}

	public static void error(String tag, String message) {
		if (enabled)
			Log.e(tag, message);
	}

}
