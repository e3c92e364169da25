package com.ralvilin.net;

/**
 * Big-endian number packing used by the handshake, the framing and the serialization.
 */
public class Bits {

    /**
     * Writes the low {@code length} bytes of value at offset, most significant first.
     */
    public static void write(byte[] target, int offset, long value, int length) {
        for (int i = length - 1; i >= 0; i--) {
            target[offset + i] = (byte) value;
            value >>>= 8;
        }
    }

    public static void writeNumber(byte[] target, int offset, long value, int length) {
        write(target, offset, value, length);
    }

    /**
     * Reads bytes [from, to) as an unsigned big-endian number.
     */
    public static long readNumber(byte[] source, int from, int to) {
        long result = 0;
        for (int i = from; i < to; i++) {
            result = (result << 8) | (source[i] & 0xFF);
        }
        return result;
    }

    public static long toLong(byte[] source) {
        return readNumber(source, 0, source.length);
    }

    public static byte[] subArray(byte[] source, int from, int to) {
        byte[] result = new byte[to - from];
        System.arraycopy(source, from, result, 0, result.length);
        return result;
    }

    /**
     * Bits needed to hold value: 5 gives 3, a negative value gives 64.
     */
    public static int bitLength(long value) {
        return 64 - Long.numberOfLeadingZeros(value);
    }
}
