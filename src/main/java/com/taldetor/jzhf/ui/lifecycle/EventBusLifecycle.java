/*
 * Keeps the subscriber registered with the default EventBus only while its owner is resumed, so
 * events posted while it is paused or stopped are not delivered to it.
 */
package com.taldetor.jzhf.ui.lifecycle;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面可见时（resume）向 EventBus 注册订阅者，离开时（pause）注销
 */
public class EventBusLifecycle implements LifecycleObserver {
    private final Object subscriber;

    public EventBusLifecycle(Object subscriber) {
        this.subscriber = subscriber;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void register() {
        // The check avoids the exception EventBus throws when a subscriber that is already
        // registered registers again.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void unregister() {
        EventBus.getDefault().unregister(subscriber);
    }
}
