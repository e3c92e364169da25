/*
 * Wraps a java.net.Socket and turns on keep-alive and TCP no-delay when it is built, ignoring a
 * SocketException there. It connects the socket to an ISocketAddress, and its other methods pass
 * straight through to the socket.
 */
package com.ralvilin.net.transport.impl;

import com.ralvilin.net.transport.ISocketAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

class SocketWrapper {

    final Socket socket;

    public SocketWrapper() {
        this(new Socket());
    }

    public SocketWrapper(final Socket socket) {
        try {
            socket.setKeepAlive(true);
            socket.setTcpNoDelay(true);
        } catch (final SocketException e) {
            // ignore
        }
        this.socket = socket;
    }

    /**
     * A raw IP wins over the host name. InetAddress.getByAddress accepts 4- or 16-byte arrays, and
     * a host name is resolved when the InetSocketAddress is made. timeout is in milliseconds, and
     * 0 means no limit.
     */
    public void connect(final ISocketAddress address, final int timeout) throws IOException {
        final int port = address.getPort();
        if (address.getIp() != null) {
            socket.connect(new InetSocketAddress(InetAddress.getByAddress(address.getIp()), port), timeout);
        } else {
            socket.connect(new InetSocketAddress(address.getHost(), port), timeout);
        }
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void close() throws IOException {
        socket.close();
    }

    public boolean isConnected() {
        return socket.isConnected();
    }

    public boolean isClosed() {
        return socket.isClosed();
    }

    @Override
    public String toString() {
        return "SocketWrapper : " + socket.toString();
    }

}
