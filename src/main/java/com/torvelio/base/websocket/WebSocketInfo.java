package com.torvelio.base.websocket;

import okio.ByteString;

/**
 * One event of a WebSocket connection: while the connection is open (onOpen true) each received
 * text or binary message; onOpen false when it has closed or failed.
 */
public class WebSocketInfo {
    private boolean onOpen;
    private String string;
    private ByteString byteString;

    /**
     * The open event carries neither payload. A message event carries exactly one of text or
     * bytes. Only the closed event has onOpen false.
     */
    WebSocketInfo(boolean onOpen, String string, ByteString byteString) {
        this.onOpen = onOpen;
        this.string = string;
        this.byteString = byteString;
    }

    public boolean isOnOpen() {
        return onOpen;
    }

    /**
     * The received text, null for other events.
     */
    public String getString() {
        return string;
    }

    /**
     * The received binary message, null for other events.
     */
    public ByteString getByteString() {
        return byteString;
    }
}
