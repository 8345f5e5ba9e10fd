// Stand-in for the JPush SDK's JPushMessageReceiver: hands the custom messages and operation results a broadcast carries to the callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_TAG_RESULT = "cn.jpush.android.intent.TAG_RESULT";
    public static final String ACTION_CHECK_TAG_RESULT = "cn.jpush.android.intent.CHECK_TAG_RESULT";
    public static final String ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT";
    public static final String ACTION_MOBILE_NUMBER_RESULT = "cn.jpush.android.intent.MOBILE_NUMBER_RESULT";
    /** A custom message: EXTRA_MESSAGE, EXTRA_EXTRA, EXTRA_TITLE, EXTRA_MSG_ID. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    /** String, a custom message's content */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** String, a custom message's extras as JSON */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** String */
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    /** String */
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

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
        if (ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage custom = new CustomMessage();
            custom.messageId = intent.getStringExtra(EXTRA_MSG_ID);
            custom.title = intent.getStringExtra(EXTRA_TITLE);
            custom.message = intent.getStringExtra(EXTRA_MESSAGE);
            custom.extra = intent.getStringExtra(EXTRA_EXTRA);
            onMessage(context, custom);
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

    public void onMessage(Context context, CustomMessage customMessage) {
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
