/*
 * Endpoint contract: a port plus either raw IP bytes or a host name.
 */
package com.ralvilin.net.transport;

public interface ISocketAddress {

    byte[] getIp();

    String getHost();

    int getPort();
}
