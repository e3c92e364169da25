package com.ralvilin.net.transport;

/**
 * Hears whole packets, without their length header, and the end of the link.
 */
public interface ITransportListener {

    void onReceive(byte[] data);

    void onDisconnected();
}
