/*
 * One shared instance keeps a list of registrations. Each holds a subscriber, its callback and the
 * event class read from the callback's generic interface when it registers. post delivers at once
 * on the main thread, and from other threads it hands delivery to a main-looper Handler. Delivery
 * copies the list under the lock and calls matching callbacks outside it, so a callback may
 * register or unregister without a ConcurrentModificationException. Removal compares by identity,
 * so unregister needs the same object that was registered.
 */
package com.quanoto.redhat.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers posted events to the registered callbacks on the main thread, whatever thread posts
 * them. A callback gets only the events of the type it declares (EventCallback&lt;BaseEvent&gt;
 * gets every BaseEvent). A View subscriber gets events only while attached to a window.
 */
public class EventBus {

    public interface EventCallback<T> {
        void onEvent(T event);
    }

    private static final EventBus defaultInstance = new EventBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    public static EventBus getDefault() {
        return defaultInstance;
    }

    /**
     * Registering the same subscriber and callback twice makes two registrations, so the callback
     * then runs twice per event.
     */
    public synchronized <T> void registerOnMainThread(Object subscriber, EventCallback<T> callback) {
        registrations.add(new Registration(subscriber, callback, eventTypeOf(callback)));
    }

    public synchronized void unregister(Object subscriber) {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // visited.
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).subscriber == subscriber) {
                registrations.remove(i);
            }
        }
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object event) {
        List<Registration> targets;
        synchronized (this) {
            targets = new ArrayList<>(registrations);
        }
        for (Registration r : targets) {
            // isInstance lets subclasses of the declared type match as well; a callback whose type
            // reads as Object gets every event.
            if (!r.eventType.isInstance(event)) {
                continue;
            }
            // A detached view keeps its registration; it is skipped, not removed.
            if (r.subscriber instanceof View && !ViewCompat.isAttachedToWindow((View) r.subscriber)) {
                continue;
            }
            // Skips a subscriber that unregistered while an earlier one handled this event.
            synchronized (this) {
                if (!registrations.contains(r)) {
                    continue;
                }
            }
            ((EventCallback<Object>) r.callback).onEvent(event);
        }
    }

    /**
     * The event class a callback declares, e.g. BaseEvent for EventCallback&lt;BaseEvent&gt;;
     * Object when it cannot be read.
     */
    private static Class<?> eventTypeOf(EventCallback<?> callback) {
        // Only interfaces the callback's own class implements directly are read. A lambda, or a
        // class that gets EventCallback through a superclass, yields Object.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == EventCallback.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A generic argument such as List<String> is reduced to List.
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        return Object.class;
    }

    private static class Registration {
        final Object subscriber;
        final EventCallback<?> callback;
        final Class<?> eventType;

        Registration(Object subscriber, EventCallback<?> callback, Class<?> eventType) {
            this.subscriber = subscriber;
            this.callback = callback;
            this.eventType = eventType;
        }
    }
}
