// Stand-in for the JPush SDK's JPushMessageReceiver: hands the operation results a broadcast carries to the callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_TAG_RESULT = "cn.jpush.android.intent.TAG_RESULT";
    public static final String ACTION_CHECK_TAG_RESULT = "cn.jpush.android.intent.CHECK_TAG_RESULT";
    public static final String ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT";
    public static final String ACTION_MOBILE_NUMBER_RESULT = "cn.jpush.android.intent.MOBILE_NUMBER_RESULT";

    /** int */
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    /** int, 0 on success */
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    /** String */
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    /** String ArrayList */
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    /** String */
    public static final String EXTRA_CHECK_TAG = "cn.jpush.android.CHECK_TAG";
    /** boolean */
    public static final String EXTRA_TAG_CHECK_STATE = "cn.jpush.android.TAG_CHECK_STATE";
    /** String */
    public static final String EXTRA_MOBILE_NUMBER = "cn.jpush.android.MOBILE_NUMBER";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        ArrayList<String> tagList = intent.getStringArrayListExtra(EXTRA_TAGS);
        Set<String> tags = tagList == null ? null : new LinkedHashSet<>(tagList);
        JPushMessage message = new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0),
                intent.getIntExtra(EXTRA_ERROR_CODE, 0), intent.getStringExtra(EXTRA_ALIAS), tags,
                intent.getStringExtra(EXTRA_CHECK_TAG), intent.getBooleanExtra(EXTRA_TAG_CHECK_STATE, false),
                intent.getStringExtra(EXTRA_MOBILE_NUMBER));
        switch (action) {
            case ACTION_TAG_RESULT:
                onTagOperatorResult(context, message);
                break;
            case ACTION_CHECK_TAG_RESULT:
                onCheckTagOperatorResult(context, message);
                break;
            case ACTION_ALIAS_RESULT:
                onAliasOperatorResult(context, message);
                break;
            case ACTION_MOBILE_NUMBER_RESULT:
                onMobileNumberOperatorResult(context, message);
                break;
            default:
                break;
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
