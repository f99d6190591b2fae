/*
 * Stand-in for the LaunchDarkly SDK's LDContext (not the vendor's code), written from the app's
 * calls: the context flags are evaluated for, known by its key.
 */
package com.launchdarkly.sdk;

public final class LDContext {
    private final String key;

    private LDContext(String key) {
        this.key = key;
    }

    public static LDContext create(String key) {
        return new LDContext(key);
    }
}
