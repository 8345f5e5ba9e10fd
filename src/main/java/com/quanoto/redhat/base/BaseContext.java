/*
 * On process start, onCreate publishes the instance, installs the foreground counter, loads the
 * saved user from preferences and sets the push alias from it. RetrofitClient reads the token from
 * here on every request. setUserInfo stores the user but does not touch the alias, so a new login
 * changes the alias only when updatePushAlias is called. clearUserInfo removes the user and sets
 * the alias to none. The user field is guarded by the instance's lock.
 */
package com.quanoto.redhat.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.quanoto.redhat.JPush.PushManager;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.index.SplashActivity;

/**
 * The application: holds the logged-in user (kept as JSON in the prefs file "USER_INFO", so it
 * survives restarts), whether a screen of the app is in the foreground, and the push alias.
 */
public class BaseContext extends Application {
    private static final String PREFS_NAME = "USER_INFO";
    private static final String KEY_USER = "userInfo";

    /**
     * Set in onCreate and null before the application is created. RetrofitClient.token tolerates
     * null, while RetrofitClient.server needs it set.
     */
    private static BaseContext instance;

    /** True while at least one of the app's activities is started. */
    public boolean isForeground;

    private int startedActivities;
    private UserInfo userInfo;
    private final Gson gson = new Gson();

    public static BaseContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any later code in this process finds the instance.
        instance = this;
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        userInfo = readUserInfo();
        updatePushAlias();
    }

    public synchronized UserInfo getUserInfo() {
        return userInfo;
    }

    /** Keeps userInfo in memory and in the prefs; null is the same as clearUserInfo. */
    public synchronized void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            clearUserInfo();
            return;
        }
        this.userInfo = userInfo;
        // commit writes before returning, so the user survives a process kill right after login,
        // at the cost of disk work on the calling thread.
        prefs().edit().putString(KEY_USER, gson.toJson(userInfo)).commit();
    }

    /** Forgets the user (log out) and drops the push alias. */
    public synchronized void clearUserInfo() {
        userInfo = null;
        prefs().edit().remove(KEY_USER).commit();
        // Runs under this method's lock and takes it again through getUserInfo, which Java allows
        // because synchronized locks are reentrant.
        updatePushAlias();
    }

    /** Closes every screen and starts again from the splash screen. */
    public void restartToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
        // finishes every existing screen of the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** Sets the push alias to the logged-in user's id, or to none without a user. */
    public void updatePushAlias() {
        UserInfo user = getUserInfo();
        // The id is held as Object and turned into text with String.valueOf, so a number 42
        // becomes the alias "42".
        Object userId = user != null && user.getResponseBody() != null ? user.getResponseBody().getUserId() : null;
        PushManager.getInstance().setAlias(this, userId == null ? null : String.valueOf(userId));
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private UserInfo readUserInfo() {
        // With no saved entry getString returns null, and Gson returns null for null input, so a
        // first start has no user.
        return gson.fromJson(prefs().getString(KEY_USER, null), UserInfo.class);
    }

    private class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Counting starts and stops keeps isForeground true while one screen replaces another,
            // because the new screen's start comes before the old screen's stop.
            startedActivities++;
            isForeground = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Clamped at zero, so an unbalanced stop cannot make the count negative.
            startedActivities = Math.max(0, startedActivities - 1);
            isForeground = startedActivities > 0;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
