/*
 * Stand-in for the LaunchDarkly Android SDK's LDConfig (not the vendor's code), written from the
 * app's calls: it keeps the mobile keys it is given; the stand-in client never uses them, as it
 * talks to no server.
 */
package com.launchdarkly.sdk.android;

import java.util.Map;

public final class LDConfig {
    private final Map<String, String> mobileKeys;

    public LDConfig(Map<String, String> mobileKeys) {
        this.mobileKeys = mobileKeys;
    }
}
