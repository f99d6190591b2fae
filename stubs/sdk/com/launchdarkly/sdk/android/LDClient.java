/*
 * Stand-in for the LaunchDarkly Android SDK's LDClient (not the vendor's code), written from the
 * app's calls. Flags answer from a local store: the application's SharedPreferences file
 * "launchdarkly_flags" (FLAGS_PREFS). Whoever runs the app (a test, the start command) sets
 * boolean flags there; a flag not set answers the caller's default. Nothing goes over the network.
 */
package com.launchdarkly.sdk.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.launchdarkly.sdk.LDContext;

public final class LDClient {
    public static final String FLAGS_PREFS = "launchdarkly_flags";

    private final SharedPreferences flags;
    private final LDConfig config;
    private final LDContext context;

    private LDClient(Application application, LDConfig config, LDContext context) {
        this.flags = application.getSharedPreferences(FLAGS_PREFS, Context.MODE_PRIVATE);
        this.config = config;
        this.context = context;
    }

    /** The local store is ready at once, so nothing is waited for. */
    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        return new LDClient(application, config, context);
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return flags.getBoolean(flagKey, defaultValue);
    }
}
