package com.ralvilin.net.client.impl;

import com.ralvilin.net.Bits;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import java.io.IOException;

/**
 * One phase of a connector's link: code 1 is the handshake, 2 the connected session (no state
 * means disconnected). Every packet is deciphered here before the phase handles it.
 */
abstract class ConnectorState {
    final byte code;
    final DefaultClient client;
    final Connector connector;
    final long created = System.currentTimeMillis();
    volatile long lastActivity = created;

    ConnectorState(byte code, DefaultClient client, Connector connector) {
        this.code = code;
        this.client = client;
        this.connector = connector;
    }

    void enter() throws IOException {
        sendRequest();
    }

    void onReceive(byte[] data) throws IOException {
        lastActivity = System.currentTimeMillis();
        handleResponse(connector.encryption.decode(data));
    }

    public abstract void sendRequest() throws IOException;

    public abstract void handleResponse(byte[] response) throws IOException;

    /**
     * Switches the connector's cipher: type 0 none, 1 XOR, 2 RC4, with the key the server gave.
     */
    void initCipher(Long type, byte[] key) {
        connector.encryption.initCipher(type.intValue(), key);
    }

    Object[] parseResponse(byte[] response) throws IOException {
        return connector.serialization.unpack(response);
    }

    /**
     * Four address bytes, then the port in two bytes.
     */
    static ISocketAddress toSocketAddress(byte[] entry) {
        return new SocketAddress(Bits.subArray(entry, 0, 4), (int) Bits.readNumber(entry, 4, 6));
    }
}
