/*
 * Ties each fragment's bus subscription to its own lifecycle, registering with itself as the key
 * in onCreate and removing that key in onDestroy, so events are forwarded to onDataEvent only in
 * between.
 */
package com.quanoto.redhat.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.base.fragment.LceBaseFragment;
import com.quanoto.redhat.utils.EventBus;

/**
 * The app's fragments. Each gets the EventMessages posted anywhere in the app in onDataEvent, on
 * the main thread, from onCreate until onDestroy.
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends LceBaseFragment<VB> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<EventMessage>() {
            @Override
            public void onEvent(EventMessage event) {
                onDataEvent(event);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching onDataEvent while the
        // fragment is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
