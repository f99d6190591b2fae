/*
 * Stand-in for Firebase's components EventBus (not the vendor's code), written from the app's
 * calls: it keeps the handlers subscribed to it, each with its executor, in memory; nothing
 * publishes to them in this stand-in.
 */
package com.google.firebase.components;

import com.google.firebase.events.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus implements Subscriber {
    private final Executor defaultExecutor;
    private final Map<Object, Executor> handlers = new ConcurrentHashMap<>();

    public EventBus(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    public Executor getDefaultExecutor() {
        return defaultExecutor;
    }

    public void subscribe(Executor executor, Object handler) {
        handlers.put(handler, executor);
    }
}
