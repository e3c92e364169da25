/*
 * Checks each layer of the wire format without a socket. WireConnection captures what
 * DefaultTransport writes and exposes the listener the transport registers on it, so a test can
 * feed the written bytes back in any split. The serialization test round-trips a mixed array
 * through pack and unpack and compares renderings that include each value's type. The cipher test
 * checks the encryption before any cipher is set and with ciphers 1 and 2, and that cipher 3 is
 * refused.
 */
package com.ralvilin.net.transport.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ralvilin.net.encryption.IEncryption;
import com.ralvilin.net.encryption.impl.DefaultEncryptionFactory;
import com.ralvilin.net.serialization.ISerialization;
import com.ralvilin.net.serialization.impl.DefaultSerializationFactory;
import com.ralvilin.net.transport.IConnection;
import com.ralvilin.net.transport.IConnectionListener;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.ITransportListener;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The layers of a packet: length framing, bit-packed serialization and the ciphers.
 */
public class WireFormatTest {

    private static final IExceptionLogger LOGGER = new IExceptionLogger() {
        @Override
        public void log(Throwable e) {
        }

        @Override
        public void log(String message) {
        }
    };

    /** Writes into a buffer; received chunks are fed by the test through the listener. */
    private static class WireConnection implements IConnection {
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        /**
         * Set by DefaultTransport through setListener; the framing test calls its onData to
         * simulate bytes arriving.
         */
        IConnectionListener listener;

        @Override
        public void connect(ISocketAddress address, int timeout) {
        }

        @Override
        public boolean isConnected() {
            // Always connected, so the transport writes each packet straight through to the
            // buffer.
            return true;
        }

        @Override
        public void write(byte[] data) {
            written.write(data, 0, data.length);
        }

        @Override
        public void disconnect() {
        }

        @Override
        public void setListener(IConnectionListener listener) {
            this.listener = listener;
        }
    }

    @Test
    public void framingSurvivesAnySplitOfTheStream() throws Exception {
        WireConnection connection = new WireConnection();
        DefaultTransport transport = new DefaultTransport(connection, LOGGER);
        byte[] first = new byte[300];
        Arrays.fill(first, (byte) 7);
        byte[] second = "second".getBytes(StandardCharsets.UTF_8);
        transport.send(first);
        transport.send(second);
        byte[] wire = connection.written.toByteArray();
        // Each packet carries a 2-byte length header: 300 + 2 + 6 + 2 = 310 bytes.
        assertEquals(300 + 2 + second.length + 2, wire.length);
        // The header is big-endian: 300 is written as 1, then 44.
        assertEquals(300 >> 8, wire[0]);
        assertEquals(300 & 0xFF, wire[1] & 0xFF);

        // every cut, including one inside a length header, gives back the same two packets
        for (int cut = 1; cut < wire.length; cut++) {
            final List<byte[]> packets = new ArrayList<>();
            transport.setListener(new ITransportListener() {
                @Override
                public void onReceive(byte[] data) {
                    packets.add(data);
                }

                @Override
                public void onDisconnected() {
                }
            });
            connection.listener.onData(Arrays.copyOfRange(wire, 0, cut));
            connection.listener.onData(Arrays.copyOfRange(wire, cut, wire.length));
            assertEquals("cut " + cut, 2, packets.size());
            assertArrayEquals(first, packets.get(0));
            assertArrayEquals(second, packets.get(1));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void framingRefusesPacketsLongerThanItsHeader() throws Exception {
        // A packet of 0xFFFF (65535) bytes is refused.
        new DefaultTransport(new WireConnection(), LOGGER).send(new byte[0xFFFF]);
    }

    @Test
    public void serializationRoundTripKeepsEveryType() throws Exception {
        ISerialization serialization = DefaultSerializationFactory.getInstance().createSerialization();
        ICollection collection = new CollectionWrapper();
        collection.add(7L);
        collection.add("x");
        collection.add(Boolean.TRUE);
        collection.add(null);
        // The values cover null, zero, negative and Long.MAX_VALUE longs, empty and non-ASCII
        // strings, byte 255, typed arrays, a collection holding null, and nested arrays.
        Object[] values = {null, 0L, 5L, -1L, Long.MAX_VALUE, true, "", "строка", new byte[] {1, (byte) 255},
                new Long[] {0L, 300L}, new String[] {"a", ""}, new Boolean[] {true, false}, collection,
                new ICollection[] {collection}, new Object[] {new Long[] {1L}, new String[] {"z"}}, 1L};

        Object[] back = serialization.unpack(serialization.pack(values));

        // Comparing renderings checks types as well as values: a Long 5 renders as "Long:5", so an
        // Integer coming back would render differently and fail.
        assertEquals(Arrays.deepToString(render(values)), Arrays.deepToString(render(back)));
        // long[] is sent as a Long array
        assertArrayEquals(new Long[] {4L, 0L}, (Object[]) serialization.unpack(serialization.pack(new Object[] {new long[] {4, 0}}))[0]);
    }

    /**
     * Collections and object arrays are rendered recursively into lists, so nesting is compared at
     * every level.
     */
    private static Object[] render(Object[] values) {
        Object[] result = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof ICollection) {
                value = Arrays.asList(render(((ICollection) value).toArray()));
            } else if (value instanceof Object[]) {
                value = Arrays.asList(render((Object[]) value));
            } else if (value instanceof byte[]) {
                value = Arrays.toString((byte[]) value);
            }
            // A byte array is first turned into text, so {1, (byte) 255} renders as "String:[1,
            // -1]"; null stays null.
            result[i] = value == null ? null : value.getClass().getSimpleName() + ":" + value;
        }
        return result;
    }

    @Test
    public void ciphers() {
        byte[] plain = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        IEncryption encryption = DefaultEncryptionFactory.getInstance().createEncryption();
        // Before initCipher, encode returns the bytes unchanged.
        assertArrayEquals(plain, encryption.encode(plain));

        encryption.initCipher(2, "Key".getBytes(StandardCharsets.US_ASCII));
        byte[] rc4 = {(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40, (byte) 0xAF, 0x0A, (byte) 0xD3};
        // The expected bytes are those cipher 2 gives for this key and plaintext.
        assertArrayEquals(rc4, encryption.encode(plain));
        // each packet starts from the key schedule again
        assertArrayEquals(rc4, encryption.encode(plain));
        assertArrayEquals(plain, encryption.decode(rc4));

        encryption.initCipher(1, new byte[] {1, 2});
        byte[] xored = encryption.encode(plain);
        // With key {1, 2}, byte 1 of the output is plain byte 1 XOR 2.
        assertEquals(plain[1] ^ 2, xored[1]);
        assertArrayEquals(plain, encryption.decode(xored));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownCipherIsRefused() {
        // Only the cipher numbers shown above are accepted; 3 is refused with
        // IllegalArgumentException.
        DefaultEncryptionFactory.getInstance().createEncryption().initCipher(3, new byte[1]);
    }
}
