package com.ralvilin.net.transport;

import java.io.IOException;

/**
 * A raw byte link; the transport frames packets on top of it.
 */
public interface IConnection {

    void connect(ISocketAddress address, int timeout) throws IOException;

    boolean isConnected();

    void write(byte[] data) throws IOException;

    void disconnect() throws IOException;

    void setListener(IConnectionListener listener);
}
