package com.ralvilin.net.transport;

/**
 * Either raw address bytes or a host name identifies the target, always with a port.
 */
public interface ISocketAddress {

    byte[] getAddress();

    String getHost();

    int getPort();
}
