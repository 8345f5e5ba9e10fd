// Stand-in for the UMS analytics agent (com.wbtech.ums): page views and events are written to the log.
package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

public class UmsAgent {

    private static final String TAG = "ums";

    /** A page was shown. */
    public static void postWebPage(String pageName) {
        // Only logged here, unlike the real agent, which records it for upload.
        Log.i(TAG, "page " + pageName);
    }

    /** An event happened. */
    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
