/*
 * Stand-in for Datadog's Rum entry point (not the vendor's code), written from the app's calls:
 * enable() keeps the configuration it is given in memory; nothing is monitored or sent.
 */
package com.datadog.android.rum;

public final class Rum {
    private static volatile RumConfiguration configuration;

    private Rum() {
    }

    public static void enable(RumConfiguration rumConfiguration) {
        configuration = rumConfiguration;
    }
}
