/*
 * updateVersion parses the server's version text to an int and compares it with the installed
 * versionCode. Only a strictly greater value reaches the listener, first through checkSDPermision
 * and then through initDialog.
 */
package com.quanoto.apkupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.quanoto.base.R;

/**
 * Compares the server's latest version with the installed one and, when it is newer, lets the
 * listener show its update dialog (once the listener has storage permission for the download).
 */
public class ApkUpdateTool {
    private final Context context;
    private final OnUpdateListener listener;

    public ApkUpdateTool(Context context, OnUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The installed package's info; versionCode is 0 when it cannot be read. */
    public PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo has versionCode 0, so any positive server version counts as
            // newer.
            return new PackageInfo();
        }
    }

    /**
     * info.version is the latest versionCode, as text. Newer than the installed one: the
     * listener's dialog shows if checkSDPermision() allows it. Otherwise, with isShowToast, a
     * toast says this is the latest version.
     */
    public void updateVersion(Context context, UpdateInfo info, boolean isShowToast) {
        // Example: version "12" against installed 10 asks the listener; "10" or a null info goes
        // to the toast branch.
        if (info != null && latestCode(info) > getPackageInfo(context).versionCode) {
            // When checkSDPermision returns false, nothing is shown, not even the toast.
            if (listener != null && listener.checkSDPermision()) {
                listener.initDialog(info);
            }
        } else if (isShowToast) {
            Toast.makeText(context, R.string.last_version, Toast.LENGTH_SHORT).show();
        }
    }

    private static int latestCode(UpdateInfo info) {
        try {
            return Integer.parseInt(info.version.trim());
        } catch (RuntimeException e) {
            // Unparsable or null text gives -1, which is below any installed code of 0 or more, so
            // it is never newer.
            return -1;
        }
    }
}
