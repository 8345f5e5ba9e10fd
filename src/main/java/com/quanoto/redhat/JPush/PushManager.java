/*
 * Holds one process-wide instance with two values: the alias the app asks for and the alias the
 * push service last confirmed. Both values are read and written under the instance's lock.
 * setAlias records the request, and it clears the confirmed value only when the request is for no
 * alias. onAliasOperatorResult overwrites the confirmed value only on error code 0, so a failed
 * operation keeps the previous one. The tag, tag-check and mobile number callbacks only log the
 * error code.
 */
package com.quanoto.redhat.JPush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/**
 * Keeps the push alias the app asks for (the logged-in user's id, or none) and takes the results
 * of the push service's alias, tag and mobile number operations. An alias counts as set once the
 * service reports it with error code 0.
 */
public class PushManager {
    private static final String TAG = "PushManager";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final PushManager instance = new PushManager();

    private String requestedAlias;
    private String alias;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    /** Asks for alias (null or empty: no alias, e.g. after log out). */
    public synchronized void setAlias(Context context, String alias) {
        // Null and "" both become null, so getRequestedAlias never returns an empty string.
        requestedAlias = alias == null || alias.isEmpty() ? null : alias;
        if (requestedAlias == null) {
            // Only the no-alias case clears the confirmed value. A new non-empty request keeps the
            // old confirmed alias until the service reports a result with code 0.
            this.alias = null;
        }
        LogHelper.info(TAG, "alias requested: " + requestedAlias);
    }

    /** The alias asked for last. */
    public synchronized String getRequestedAlias() {
        return requestedAlias;
    }

    /** The alias the push service confirmed, or null. */
    public synchronized String getAlias() {
        return alias;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogHelper.info(TAG, "tag operation result: " + jPushMessage.getErrorCode());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogHelper.info(TAG, "check tag result: " + jPushMessage.getErrorCode());
    }

    public synchronized void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        if (jPushMessage.getErrorCode() == 0) {
            alias = jPushMessage.getAlias();
            LogHelper.info(TAG, "alias set: " + alias);
        } else {
            LogHelper.warn(TAG, "alias operation failed: " + jPushMessage.getErrorCode());
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogHelper.info(TAG, "mobile number result: " + jPushMessage.getErrorCode());
    }
}
