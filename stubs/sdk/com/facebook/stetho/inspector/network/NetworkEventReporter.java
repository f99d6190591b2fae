/*
 * Stand-in for Stetho's network event reporter interface (not the vendor's code), with only the
 * web-socket members the app calls.
 */
package com.facebook.stetho.inspector.network;

public interface NetworkEventReporter {
    String nextRequestId();

    void webSocketCreated(String requestId, String url);

    void webSocketClosed(String requestId);

    void webSocketFrameSent(InspectorWebSocketFrame frame);

    void webSocketFrameReceived(InspectorWebSocketFrame frame);

    void webSocketFrameError(String requestId, String errorMessage);

    /** One web-socket frame as the reporter is given it. */
    interface InspectorWebSocketFrame {
        String requestId();

        int opcode();

        String payloadData();
    }
}
