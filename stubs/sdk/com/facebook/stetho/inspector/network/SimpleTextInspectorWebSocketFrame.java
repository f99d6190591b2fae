/*
 * Stand-in for Stetho's text web-socket frame (not the vendor's code).
 */
package com.facebook.stetho.inspector.network;

public class SimpleTextInspectorWebSocketFrame implements NetworkEventReporter.InspectorWebSocketFrame {
    private final String requestId;
    private final String payload;

    public SimpleTextInspectorWebSocketFrame(String requestId, String payload) {
        this.requestId = requestId;
        this.payload = payload;
    }

    @Override
    public String requestId() {
        return requestId;
    }

    @Override
    public int opcode() {
        return 1;
    }

    @Override
    public String payloadData() {
        return payload;
    }
}
