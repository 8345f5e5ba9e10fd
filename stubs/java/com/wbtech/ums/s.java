// Stand-in for the UMS analytics agent (com.wbtech.ums): page views and events are written to the log.
package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

public class s {

    private static final String TAG = "ums";

    /** A page was shown. */
    public static void a(String page) {
        Log.i(TAG, "page " + page);
    }

    /** An event happened. */
    public static void a(Context context, String event) {
        Log.i(TAG, "event " + event);
    }
}
