/*
 * Static helpers with no state of their own. Toasts go through UIUtil. The keyboard is hidden
 * through UIUtil or InputMethodManager, or requested through the window's soft input mode. Running
 * processes are scanned by name, and two dates are parsed with one pattern and compared. Each call
 * stands alone and needs only a valid Context or Activity.
 */
package com.quanoto.redhat.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.base.BaseContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Toasts, the soft keyboard, the app process state and date comparison.
 */
public class CommonUtils {

    public static void showToast(String msg) {
        UIUtil.showToast(msg);
    }

    /**
     * Resolves the string through BaseContext.getInstance() rather than through a caller's
     * context.
     */
    public static void showToast(int resId) {
        UIUtil.showToast(BaseContext.getInstance().getString(resId));
    }

    public static void showToast(String msg, int gravity) {
        UIUtil.showToast(msg, gravity);
    }

    /** Hides the keyboard of the activity's focused view. */
    public static void hideSoftInput(Activity activity) {
        UIUtil.ShowOrHideSoftInput(activity, false);
    }

    /** Hides the keyboard shown for the window. */
    public static void closeSoftKeyBoard(Window window, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = window.getCurrentFocus();
        // Without a focused view, the decor view's token is used, so the call still targets this
        // window.
        View target = focus != null ? focus : window.getDecorView();
        // getSystemService may return null, in which case the hide is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** Asks for the keyboard to show when the screen opens. */
    public static void openSoftKeyBoard(Activity activity) {
        // Sets only the window's soft input mode; the visible state takes effect when the window
        // gains focus, not at once.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** True while a process of packageName runs. */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matches process names exactly, so a process named packageName plus a suffix such
                // as ":remote" does not count.
                if (packageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when date1 is strictly later than date2, both read with pattern; equal dates give
     * false.
     */
    public static boolean isDateOneBigger(String date1, String date2, String pattern) throws ParseException {
        // A new format is made for each call because SimpleDateFormat is not thread-safe. A string
        // that does not fit pattern makes parse throw ParseException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.parse(date1).getTime() > format.parse(date2).getTime();
    }
}
