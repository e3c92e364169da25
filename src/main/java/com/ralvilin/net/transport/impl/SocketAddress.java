/*
 * Holds a port and either a raw IP or a host name, leaving the other null. SocketWrapper.connect
 * uses the IP when present, and toString prints whichever one is set.
 */
package com.ralvilin.net.transport.impl;

import com.ralvilin.net.transport.ISocketAddress;

import java.util.Arrays;

public class SocketAddress implements ISocketAddress {

    private final int port;
    private final byte[] address;
    private final String host;

    public SocketAddress(final String host, final int port) {
        this.address = null;
        this.host = host;
        this.port = port;
    }

    public SocketAddress(final byte[] address, final int port) {
        this.address = address;
        this.host = null;
        this.port = port;
    }

    @Override
    public byte[] getIp() {
        return address;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        if (address != null) {
            return Arrays.toString(address) + ":" + port;
        }
        return host + ":" + port;
    }

    /**
     * Parses "host:port", so "example.org:443" gives host example.org and port 443. Input without
     * a colon, or with a port that is not a number, throws.
     */
    public static ISocketAddress valueOf(String s) {
        final String[] parts = s.split(":");

        return new SocketAddress(parts[0], Integer.parseInt(parts[1]));
    }

}
