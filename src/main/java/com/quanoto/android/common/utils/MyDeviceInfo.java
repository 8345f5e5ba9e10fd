/*
 * getDeviceId works out an id once per process and caches it in a static field. The version
 * getters instead read the package info afresh on every call, falling back to 0 or "" when it
 * cannot be read.
 */
package com.quanoto.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id and the app's installed version.
 */
public class MyDeviceInfo {
    /**
     * Cache of the id, written only inside the synchronized getDeviceId, so concurrent first calls
     * compute it once.
     */
    private static String deviceId;

    /**
     * The system's ANDROID_ID; where there is none, a random id made once and kept in the prefs
     * file "DEVICE_INFO", so the id stays the same across starts.
     */
    public static synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            // The application context is used when there is one, so the prefs lookup does not
            // depend on which context the caller passed.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                SharedPreferences sp = app.getSharedPreferences("DEVICE_INFO", Context.MODE_PRIVATE);
                id = sp.getString("deviceId", null);
                if (TextUtils.isEmpty(id)) {
                    // The result is 32 hex characters: the UUID's 36 characters without its four
                    // dashes.
                    id = UUID.randomUUID().toString().replace("-", "");
                    // apply writes in the background; this process does not read the value back,
                    // because the static cache already holds the id.
                    sp.edit().putString("deviceId", id).apply();
                }
            }
            deviceId = id;
        }
        return deviceId;
    }

    /** The installed versionCode, 0 if unknown. */
    public static int getLocalVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The installed versionName, "" if unknown. */
    public static String getLocalName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
