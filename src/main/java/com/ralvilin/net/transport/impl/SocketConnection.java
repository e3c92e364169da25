/*
 * Implements IConnection over a SocketWrapper. write sends bytes synchronously. Each connect
 * replaces the socket and starts a background reader thread, which passes every chunk it reads to
 * the IConnectionListener and then calls onClosed once reading ends. The 1024-byte read buffer is
 * reused, so each chunk is copied into its own array before delivery. disconnect only closes the
 * socket, and the reader thread then sees the closure and reports it.
 */
package com.ralvilin.net.transport.impl;

import com.ralvilin.net.transport.IConnection;
import com.ralvilin.net.transport.IConnectionListener;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;

import android.os.Process;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

class SocketConnection implements IConnection {

    private final byte[] buffer;
    SocketWrapper socket;

    IConnectionListener listener;
    IExceptionLogger logger;

    /**
     * Builds an unconnected socket with a 1024-byte buffer. Only this constructor sets the logger.
     */
    SocketConnection(final IExceptionLogger logger) {
        this(new Socket());
        this.logger = logger;
    }

    SocketConnection(final Socket socket) {
        this(new SocketWrapper(socket), 1024);
    }

    SocketConnection(final SocketWrapper socket, final int bufferSize) {
        this.buffer = new byte[bufferSize];
        this.socket = socket;
    }

    /**
     * Synchronized so concurrent senders cannot interleave bytes within one write.
     */
    @Override
    public synchronized void write(final byte[] data) throws IOException {
        final OutputStream os = socket.getOutputStream();
        os.write(data);
        os.flush();
    }

    /**
     * Closes the old socket and makes a fresh one, since a closed java.net.Socket cannot be
     * reconnected.
     */
    @Override
    public void connect(final ISocketAddress address, final int timeout) throws IOException {
        socket.close();
        socket = new SocketWrapper();
        socket.connect(address, timeout);
        startReader(String.valueOf(socket));
    }

    protected void startReader(final String id) throws IOException {
        // Captured so that a failing reader closes the socket it was reading, not one made by a
        // later connect.
        final SocketWrapper current = socket;
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    try {
                        readLoop();
                    } catch (final Throwable t) {
                        Log.e("SocketConnection", "exception", t);
                        try {
                            current.close();
                        } catch (final Throwable th) {
                            // caught silently
                        }
                    }
                    // Reached after both normal and failed ends of reading.
                    IConnectionListener listener = SocketConnection.this.listener;
                    if (listener != null) {
                        listener.onClosed();
                    }
                }
            };

            new Thread(runnable, "SocketConnection@" + id).start();
        } catch (final Throwable t) {
            throw new IOException("Unable to start socket listener", t);
        }
    }

    @Override
    public boolean isConnected() {
        return socket.isConnected() && !socket.isClosed();
    }

    @Override
    public void disconnect() throws IOException {
        socket.close();
    }

    @Override
    public void setListener(final IConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Ends when the socket closes, when read returns -1, or when no data arrives within 30000 ms
     * of starting. The timeout makes the reader thread close the socket and report onClosed.
     */
    final void readLoop() throws IOException, InterruptedException {
        final SocketWrapper socket = this.socket;
        boolean initialized = false;
        final long initStart = System.currentTimeMillis();
        // Until the first data arrives, polls available() and sleeps 100 ms when idle; after that
        // blocks in read so that the end of the stream is seen.
        while (socket.isConnected() && !socket.isClosed()) {
            // initialized is set only when a listener takes a chunk. With no listener the loop
            // keeps polling and the timeout still applies.
            if (initialized || socket.getInputStream().available() > 0) {
                final int read = socket.getInputStream().read(buffer);
                if (read < 0) {
                    socket.close();
                    break;
                }
                if (read > 0 && listener != null) {
                    byte[] data = new byte[read];
                    System.arraycopy(buffer, 0, data, 0, read);
                    if (!initialized) {
                        initialized = true;
                    }
                    try {
                        // Only OutOfMemoryError reaches the logger.
                        listener.onData(data);
                    } catch (OutOfMemoryError e) {
                        logger.log(e);
                    } catch (Throwable e) {
                        // listener failures are ignored
                    }
                }
            } else {
                if (!initialized && (System.currentTimeMillis() - initStart) > 30000) {
                    throw new IOException("Initialization timeout");
                }
                Thread.sleep(100);
            }
        }
    }

    @Override
    public String toString() {
        return "SocketConnection @ " + socket.toString();
    }
}
