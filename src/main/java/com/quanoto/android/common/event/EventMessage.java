/*
 * Adds getCode and getTag to BaseEvent as two more names for the same type number, so all three
 * getters always agree.
 */
package com.quanoto.android.common.event;

/**
 * The event screens post to each other. Its one number is read as code, type or tag.
 */
public class EventMessage<T> extends BaseEvent<T> {

    public EventMessage(int code) {
        super(code);
    }

    public EventMessage(int code, T data) {
        super(code, data);
    }

    public int getCode() {
        return getType();
    }

    public int getTag() {
        return getType();
    }
}
