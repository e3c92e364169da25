package com.ralvilin.net.transport;

/**
 * Hears raw chunks as they are read, in any size, and the close of the link.
 */
public interface IConnectionListener {

    void onData(byte[] data);

    void onClosed();
}
