/*
 * Stand-in for the app's analytics client (not the vendor's code): the event types the app sends.
 */
package com.branelor.app.tracking;

public enum AnalyticsEventType {
    CUSTOM
}
