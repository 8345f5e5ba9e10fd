/*
 * Wraps android.util.Log so callers need not pass a tag: d and the one-argument e use the fixed
 * tag, and the two-argument e uses the caller's tag.
 */
package com.quanoto.android.common.utils;

import android.util.Log;

/**
 * Log lines under one tag; a null message is logged as "null".
 */
public class LogUtils {
    private static final String TAG = "redhat";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
