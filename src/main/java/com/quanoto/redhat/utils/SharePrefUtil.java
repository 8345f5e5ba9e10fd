/*
 * Reads and writes string values in one private SharedPreferences file; every call fetches that
 * file by name from the given context.
 */
package com.quanoto.redhat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the prefs file "config".
 */
public class SharePrefUtil {
    public static final String PREFS_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a getString
        // right after this sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }
}
