/*
 * Stand-in for Stetho's reporter (Stetho is not served by Maven Central; not the vendor's code):
 * no inspector is attached, so it hands out request ids and drops the web-socket events.
 */
package com.facebook.stetho.inspector.network;

import java.util.concurrent.atomic.AtomicInteger;

public final class NetworkEventReporterImpl implements NetworkEventReporter {
    private static final NetworkEventReporterImpl INSTANCE = new NetworkEventReporterImpl();

    private final AtomicInteger nextId = new AtomicInteger();

    private NetworkEventReporterImpl() {
    }

    public static NetworkEventReporter get() {
        return INSTANCE;
    }

    @Override
    public String nextRequestId() {
        return String.valueOf(nextId.getAndIncrement());
    }

    @Override
    public void webSocketCreated(String requestId, String url) {
    }

    @Override
    public void webSocketClosed(String requestId) {
    }

    @Override
    public void webSocketFrameSent(InspectorWebSocketFrame frame) {
    }

    @Override
    public void webSocketFrameReceived(InspectorWebSocketFrame frame) {
    }

    @Override
    public void webSocketFrameError(String requestId, String errorMessage) {
    }
}
