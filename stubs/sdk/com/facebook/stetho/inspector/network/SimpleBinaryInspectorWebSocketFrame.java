/*
 * Stand-in for Stetho's binary web-socket frame (not the vendor's code); the payload is read as
 * UTF-8 text.
 */
package com.facebook.stetho.inspector.network;

import java.nio.charset.StandardCharsets;

public class SimpleBinaryInspectorWebSocketFrame implements NetworkEventReporter.InspectorWebSocketFrame {
    private final String requestId;
    private final byte[] payload;

    public SimpleBinaryInspectorWebSocketFrame(String requestId, byte[] payload) {
        this.requestId = requestId;
        this.payload = payload;
    }

    @Override
    public String requestId() {
        return requestId;
    }

    @Override
    public int opcode() {
        return 2;
    }

    @Override
    public String payloadData() {
        return new String(payload, StandardCharsets.UTF_8);
    }
}
