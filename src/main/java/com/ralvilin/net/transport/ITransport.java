/*
 * Message transport contract: connect with a timeout, send byte messages, disconnect, and report
 * incoming events to an ITransportListener.
 */
package com.ralvilin.net.transport;

import java.io.IOException;

public interface ITransport {

    short getType();

    void setListener(ITransportListener listener);

    void connect(ISocketAddress address, int timeout) throws IOException;

    boolean isConnected();

    void send(byte[] data) throws IOException;

    void disconnect() throws IOException;
}
