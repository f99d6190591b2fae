/*
 * Stand-in for Datadog's TracingHeaderType (not the vendor's code), written from the app's calls:
 * the header style a traced host gets; the app names DATADOG only.
 */
package com.datadog.android.trace;

public enum TracingHeaderType {
    DATADOG
}
