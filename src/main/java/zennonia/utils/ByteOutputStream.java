/*
 * OutputStream that writes into a fixed-size array supplied by the caller, with getPos giving the
 * number of bytes written so far. It never grows: writing past the end throws an index exception
 * from the array access or from System.arraycopy.
 */
package zennonia.utils;

import java.io.OutputStream;

public class ByteOutputStream extends OutputStream {
    private final byte[] buffer;
    private int pos;

    public ByteOutputStream(final byte[] buffer) {
        this.buffer = buffer;
        pos = 0;
    }

    @Override
    public void write(final int b) {
        buffer[pos++] = (byte) b;
    }

    @Override
    public void write(final byte[] buffer, final int offset, final int length) {
        System.arraycopy(buffer, offset, this.buffer, pos, length);
        pos += length;
    }

    public int getPos() {
        return pos;
    }
}
