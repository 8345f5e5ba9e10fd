/*
 * Registers each screen with the app's EventBus before the superclass onCreate runs, so the
 * callback is in place before that setup. It unregisters before super.onDestroy. The activity
 * itself is passed to both registerOnMainThread and unregister, so unregister(this) targets this
 * screen's registration.
 */
package com.quanoto.redhat.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.base.activity.LCEBaseActivity;
import com.quanoto.redhat.utils.EventBus;

/**
 * The app's screens. Each gets the EventMessages posted anywhere in the app in onDataEvent, on the
 * main thread, from onCreate until onDestroy, so also while it waits in the back stack.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends LCEBaseActivity<VB> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<EventMessage>() {
            @Override
            public void onEvent(EventMessage event) {
                onDataEvent(event);
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
