package com.ralvilin.net.client;

/**
 * The server ended the session for good; the client should not reconnect by itself.
 */
public class ServerAbortException extends Exception {

    public ServerAbortException(String message) {
        super(message);
    }
}
