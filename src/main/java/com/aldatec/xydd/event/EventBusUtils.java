/*
 * Checks isRegistered on the default EventBus before registering or unregistering, so lifecycle
 * callbacks can call these methods repeatedly without error.
 */
package com.aldatec.xydd.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration of screens on the default EventBus; registering twice or unregistering a screen
 * that never registered does nothing.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
