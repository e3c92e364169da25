package com.ralvilin.net.transport.impl;

import com.ralvilin.net.transport.IConnection;
import com.ralvilin.net.transport.IConnectionListener;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.ITransport;
import com.ralvilin.net.transport.ITransportListener;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;

/**
 * Part of the backend stand-in (stubs/server): the server side of one accepted socket, framed by
 * the client's own DefaultTransport. It lives in this package because DefaultTransport is
 * package-private.
 */
public class AcceptedConnection implements IConnection {
    private final Socket socket;
    private IConnectionListener listener;

    private AcceptedConnection(Socket socket) {
        this.socket = socket;
    }

    public static ITransport open(Socket socket, ITransportListener listener, IExceptionLogger logger) {
        AcceptedConnection connection = new AcceptedConnection(socket);
        ITransport transport = new DefaultTransport(connection, logger);
        transport.setListener(listener);
        new Thread(connection::readLoop, "stand-in " + socket.getRemoteSocketAddress()).start();
        return transport;
    }

    private void readLoop() {
        byte[] buffer = new byte[4096];
        try {
            for (int read; (read = socket.getInputStream().read(buffer)) > 0; ) {
                listener.onData(Arrays.copyOf(buffer, read));
            }
        } catch (IOException ignored) {
            // the peer is gone
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        listener.onClosed();
    }

    @Override
    public void connect(ISocketAddress address, int timeout) {
        throw new UnsupportedOperationException("accepted sockets are already connected");
    }

    @Override
    public boolean isConnected() {
        return !socket.isClosed();
    }

    @Override
    public synchronized void write(byte[] data) throws IOException {
        socket.getOutputStream().write(data);
        socket.getOutputStream().flush();
    }

    @Override
    public void disconnect() throws IOException {
        socket.close();
    }

    @Override
    public void setListener(IConnectionListener listener) {
        this.listener = listener;
    }
}
