/*
 * Holds a single payload of any type, fixed at construction and read back through getData.
 */
package com.aldatec.xydd.event;

/**
 * Wraps what is posted on the EventBus; subscribers pick their events by the wrapped type.
 */
public class Event<T> {

    private T data;

    public Event(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
