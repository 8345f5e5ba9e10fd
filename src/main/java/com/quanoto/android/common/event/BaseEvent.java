/*
 * Holds one immutable event: an int type chosen by the poster and an optional payload of type T,
 * both read back through getters.
 */
package com.quanoto.android.common.event;

/**
 * An event with a type number and optional data, as posted through the app's EventBus.
 */
public class BaseEvent<T> {
    private final int type;
    private final T data;

    public BaseEvent(int type) {
        this(type, null);
    }

    public BaseEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
