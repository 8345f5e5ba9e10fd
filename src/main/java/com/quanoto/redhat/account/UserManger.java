/*
 * Writes the last user name to shared preferences. apply() saves asynchronously, so the call
 * returns before the value reaches disk.
 */
package com.quanoto.redhat.account;

import android.content.Context;

/**
 * Remembers the last user name that logged in, in the prefs file "LAST_USERNAME" under "name",
 * where the login screen reads it.
 */
public class UserManger {
    public static final String PREFS_NAME = "LAST_USERNAME";
    public static final String KEY_NAME = "name";

    public static void setLastUsername(Context context, String name) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_NAME, name).apply();
    }
}
