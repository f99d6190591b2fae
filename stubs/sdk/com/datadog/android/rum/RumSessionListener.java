/*
 * Stand-in for Datadog's RumSessionListener (not the vendor's code), written from the app's calls:
 * told when the RUM session changes.
 */
package com.datadog.android.rum;

public interface RumSessionListener {
    void onSessionChanged(String sessionId, boolean isDiscarded);
}
