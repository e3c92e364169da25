/*
 * Frames messages over an IConnection. send prefixes each payload with a two-byte length, and
 * onData, which the connection feeds with raw chunks, rebuilds those frames and hands each
 * complete body to the ITransportListener. Parsing state lives in buffer and position. reset
 * clears it after each delivery and on close, so a partial frame never carries into the next
 * connection. connect and disconnect both lock the connection object, so they run one at a time.
 */
package com.ralvilin.net.transport.impl;

import com.ralvilin.net.Bits;
import com.ralvilin.net.transport.IConnection;
import com.ralvilin.net.transport.IConnectionListener;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.ITransport;
import com.ralvilin.net.transport.ITransportListener;

import java.io.IOException;

/**
 * Wraps socket to automatically prepend transport msg length and acquire this length to parse the msg
 *
 */
class DefaultTransport implements IConnectionListener, ITransport {

    private final IConnection connection;
    private final IExceptionLogger logger;
    private ITransportListener listener;

    /**
     * Null while waiting for a header. A two-element array with position -1 while only the first
     * header byte has arrived. Otherwise it is the body being filled, and position counts the
     * bytes copied so far.
     */
    private byte[] buffer;
    private int position;

    DefaultTransport(final IConnection connection, final IExceptionLogger logger) {
        this.connection = connection;
        this.logger = logger;
        connection.setListener(this);
    }

    @Override
    public short getType() {
        return 1;
    }

    @Override
    public void setListener(final ITransportListener listener) {
        this.listener = listener;
    }

    @Override
    public void connect(final ISocketAddress address, final int timeout) throws IOException {
        if (isConnected()) {
            disconnect();
        }
        synchronized (this.connection) {
            this.connection.connect(address, timeout);
        }
    }

    @Override
    public boolean isConnected() {
        return this.connection.isConnected();
    }

    @Override
    public void disconnect() throws IOException {
        synchronized (this.connection) {
            this.connection.disconnect();
        }
    }

    /**
     * Payloads of 65535 bytes or more are rejected, so the largest frame carries 65534. A failed
     * write drops the connection before the error is rethrown.
     */
    @Override
    public void send(final byte[] data) throws IOException {
        if (data.length >= 0xFFFF) {
            throw new IllegalArgumentException("Max packet size limit reached : " + 0xFFFF + "/" + data.length);
        }
        byte[] raw = new byte[data.length + 2];

        Bits.writeNumber(raw, 0, data.length, 2);
        System.arraycopy(data, 0, raw, 2, data.length);

        try {
            this.connection.write(raw);
        } catch (IOException e) {
            disconnect();
            throw e;
        }
    }

    /**
     * Example: a 5-byte chunk holding a header of length 10 plus 3 body bytes leaves position at
     * 3. A following 9-byte chunk copies min(7, 9) = 7 bytes and delivers the body. It then
     * recurses on the 2 leftover bytes, which are read as a new header.
     */
    @Override
    public void onData(final byte[] data) {
        int offset = 0;

        // every msg starts with a two-byte length header, which may arrive split across chunks
        if (buffer == null) {
            // Parks a lone first header byte, and position -1 marks that only one byte is known.
            if (data.length == 1) {
                buffer = new byte[] {data[0], 0};
                position = -1;
                return;
            } else {
                int length = (int)Bits.readNumber(data, offset, offset + 2);
                buffer = new byte[length];
                offset = 2;
            }
        } else if (position < 0) {
            position = 0;
            buffer[1] = data[0];
            int length = (int)Bits.readNumber(buffer, offset, offset + 2);
            buffer = new byte[length];
            offset = 1;
        }
        int available = Math.min(buffer.length - position, data.length - offset);
        System.arraycopy(data, offset, buffer, position, available);

        offset += available;
        position += available;
        // A zero-length header completes at once and delivers an empty array.
        if (position >= buffer.length) {
            try {
                listener.onReceive(buffer);
            } catch (OutOfMemoryError e) {
                logger.log(e);
            } catch (Throwable e) {
                // listener failures are ignored
            } finally {
                // Runs even when the listener fails, so the next frame always starts from a fresh
                // header.
                reset();
            }
        }
        // the whole raw can contain consecutive msgs
        if (offset < data.length) {
            onData(Bits.subArray(data, offset, data.length));
        }
    }

    @Override
    public void onClosed() {
        reset();
        listener.onDisconnected();
    }

    private void reset() {
        buffer = null;
        position = 0;
    }

}
