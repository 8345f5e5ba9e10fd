// Stand-in for the ldf calendar library's Utils: dp conversion and the marks shared by the day views.
package com.ldf.calendar;

import android.content.Context;

import java.util.HashMap;

public class Utils {

    /** Marks keyed "yyyy-MM-dd" (CalendarDate.toString()), value = the text shown on the day. */
    private static HashMap<String, String> markData = new HashMap<>();

    public static int dpi2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
    }

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    /** Forgets the marks (the caller's map itself is left alone). */
    public static void clearMarkData() {
        markData = new HashMap<>();
    }
}
