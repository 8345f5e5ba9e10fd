/*
 * Static helpers with no shared state except lastClickTime, which only the synchronized
 * isFastDoubleClick reads and writes. showToast uses the app context from BaseContext and always
 * shows on the main thread, so it needs no caller context. The other helpers take the context or
 * activity they act on.
 */
package com.quanoto.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.quanoto.redhat.base.BaseContext;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Screen, view, toast, keyboard, date and phone helpers.
 */
public class UIUtil {
    /**
     * Time of the previous isFastDoubleClick call, in ms. It is 0 before the first call, so the
     * first call returns false.
     */
    private static long lastClickTime;

    public static void showToast(String msg) {
        showToast(msg, -1);
    }

    /**
     * Shows msg as a short toast, at gravity when it is not -1. Safe from any thread.
     */
    public static void showToast(final String msg, final int gravity) {
        if (msg == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(BaseContext.getInstance(), msg, Toast.LENGTH_SHORT);
                if (gravity != -1) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        };
        // Toasts are made and shown on the main looper: on the main thread the toast shows at
        // once, and from any other thread it is posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before the int cast to round. For example, 10 dp at density 1.5 is 15 + 0.5 =
        // 15.5, cut to 15; at density 2.75 it is 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return displayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return displayMetrics(context).heightPixels;
    }

    private static DisplayMetrics displayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Sets the margins, in pixels, when the view's layout params have margins.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // requestLayout makes the new margins take effect; views with other kinds of layout
            // params are left unchanged.
            view.requestLayout();
        }
    }

    /** Formats date with pattern, e.g. "yyyy-MM-dd". */
    public static String timeStamp2Date(Date date, String pattern) {
        // A new formatter is made on each call, in the default locale; SimpleDateFormat is not
        // thread-safe, so none is shared.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Calls number ("tel:..." or the bare number); the caller has the CALL_PHONE permission.
     */
    public static void call(Context context, String number) {
        if (number == null) {
            return;
        }
        Uri uri = Uri.parse(number.startsWith("tel:") ? number : "tel:" + number);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** True when called again within 500 ms of the previous call. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Example: calls at 1000 and 1300 ms give false, then true. Each call moves the mark, so a
        // run of rapid taps keeps returning true.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /** Shows or hides the soft keyboard for the activity's focused view. */
    public static void ShowOrHideSoftInput(Activity activity, boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm == null) {
            return;
        }
        if (show) {
            if (focus != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            // Hiding needs a window token, so with no focused view the decor view supplies it.
            View target = focus != null ? focus : activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
