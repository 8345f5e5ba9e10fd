/*
 * JPush SDK callbacks come in here. Custom messages go straight to the dispatcher, which
 * rebroadcasts them to open a screen. Tag, alias and mobile number results go to PushManager
 * first, and then the base receiver handles them as well. The receiver keeps no state.
 */
package com.quanoto.redhat.JPush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Hands JPush custom messages to {@link JPushMessageDispatcher} and forwards tag, alias and mobile
 * number operation results to {@link PushManager}.
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		// The raw payload string is passed through unchanged, and the dispatcher deals with empty
		// or non-JSON values.
		JPushMessageDispatcher.getInstance().handleMessage(customMessage.message);
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushManager.getInstance().onTagOperatorResult(context, jPushMessage);
		// PushManager sees each result before the base class does, and the base handling still
		// runs afterwards.
		super.onTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushManager.getInstance().onCheckTagOperatorResult(context, jPushMessage);
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		PushManager.getInstance().onAliasOperatorResult(context, jPushMessage);
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		PushManager.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}
}
