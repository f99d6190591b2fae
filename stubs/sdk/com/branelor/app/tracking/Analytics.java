/*
 * Stand-in for the app's analytics client (not the vendor's code), written from the app's calls:
 * setup() keeps the application it is given, track() keeps each event in memory; nothing is sent.
 */
package com.branelor.app.tracking;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private volatile Application application;
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static void setup(Application application) {
        INSTANCE.application = application;
    }

    public void track(AnalyticsEventType type, String name, Map<String, ?> properties) {
        events.add(new Event(type, name, new LinkedHashMap<>(properties)));
    }

    public Application getApplication() {
        return application;
    }

    public List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static final class Event {
        public final AnalyticsEventType type;
        public final String name;
        public final Map<String, ?> properties;

        Event(AnalyticsEventType type, String name, Map<String, ?> properties) {
            this.type = type;
            this.name = name;
            this.properties = properties;
        }
    }
}
