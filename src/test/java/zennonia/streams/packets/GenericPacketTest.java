/*
 * Checks the packet wire format in both directions. The first test writes a header, a
 * configuration, a video and a user event packet into one buffer with toBytes. It reads them back
 * in the same order with GenericPacket.readFrom, casts each to its subclass and compares every
 * field it set. The second test feeds malformed frames to parse and an oversized length to
 * readFrom and expects ProtocolException from each, then checks that a header built from no
 * descriptors keeps an empty list.
 */
package zennonia.streams.packets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.ProtocolException;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric, which gives these JVM tests working Android framework classes.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericPacketTest {

    @Test
    public void framedPacketsAreReadBackAsTheirTypes() throws Exception {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // Stream 11 is mapped to user 7, so the header read back must give that user for 11 and
        // nothing for any stream it was not given.
        wire.write(HeaderPacket.create(Arrays.asList(new HeaderPacket.UserDescriptor(11, 7L))).toBytes());
        wire.write(ConfigurationPacket.create(11, ConfigurationPacket.ConfigurationFormat.VIDEO_H264,
                ConfigurationPacket.ParameterType.H264_CSD, new byte[]{0, 0, 0, 1, 0x67}).toBytes());
        wire.write(new GenericPacket(GenericPacket.Type.VIDEO, 11, 40_000L, GenericPacket.FLAG_KEYFRAME, new byte[]{5, 6}).toBytes());
        wire.write(UserEventPacket.create(UserEventType.CUSTOM, 7L, "{\"text\":\"hi\"}").toBytes());
        // The four frames sit back to back in one buffer, so each readFrom call must consume
        // exactly one frame; otherwise the next call would not start at the following one.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(wire.toByteArray()));

        HeaderPacket header = GenericPacket.castToHeaderPacket(GenericPacket.readFrom(in));
        assertEquals(7L, header.getStreamDescriptor(11).userId);
        assertNull(header.getStreamDescriptor(12));

        ConfigurationPacket config = GenericPacket.castToConfigPacket(GenericPacket.readFrom(in));
        assertEquals(ConfigurationPacket.ConfigurationFormat.VIDEO_H264, config.getConfigurationFormat());
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67}, config.getParameter(ConfigurationPacket.ParameterType.H264_CSD.value));
        // Only the H.264 parameter was stored, so asking for the AAC one gives null.
        assertNull(config.getParameter(ConfigurationPacket.ParameterType.AAC_CSD.value));

        GenericPacket video = GenericPacket.readFrom(in);
        assertEquals(GenericPacket.Type.VIDEO, video.getType());
        assertEquals(11, video.getStreamId());
        assertEquals(40_000L, video.getTimestampUs());
        assertTrue(video.isKeyframe());
        assertArrayEquals(new byte[]{5, 6}, video.copyPayload());

        UserEventPacket event = GenericPacket.castToUserEventPacket(GenericPacket.readFrom(in));
        assertEquals(UserEventType.CUSTOM, event.getEventType());
        assertEquals(7L, event.getUserId());
        // The event goes in as JSON text and comes back as a parsed object, so the field text
        // yields hi.
        assertEquals("hi", event.getEvent().getString("text"));
    }

    @Test
    public void brokenFramesAreRefused() throws IOException {
        byte[] config = ConfigurationPacket.create(1, ConfigurationPacket.ConfigurationFormat.AUDIO_AAC,
                ConfigurationPacket.ParameterType.AAC_CSD, new byte[]{0x12, 0x10}).toBytes();
        // the parameter's length claims more bytes than the frame has
        byte[] truncated = Arrays.copyOfRange(config, 4, config.length - 1);
        // Like truncated, this frame starts four bytes into the toBytes output, and parse is given
        // only that part. Its first byte is then overwritten with 42, which parse must refuse.
        byte[] unknownType = Arrays.copyOfRange(config, 4, config.length);
        unknownType[0] = 42;
        // A three-byte frame is the third case; each must raise ProtocolException, and a normal
        // return fails the test.
        for (byte[] frame : Arrays.asList(truncated, unknownType, new byte[3])) {
            try {
                GenericPacket.parse(frame);
                fail("parsed " + Arrays.toString(frame));
            } catch (ProtocolException expected) {
            }
        }
        // Four bytes whose first is 0x7f: readFrom must refuse them as a length beyond its limit
        // rather than try to read that many bytes.
        byte[] hugeLength = {0x7f, 0, 0, 0};
        try {
            GenericPacket.readFrom(new DataInputStream(new ByteArrayInputStream(hugeLength)));
            fail("read a frame longer than the limit");
        } catch (ProtocolException expected) {
        }
        // An empty descriptor list stays an empty list and does not become null.
        assertEquals(Collections.emptyList(), HeaderPacket.create(Collections.emptyList()).getDescriptors());
    }
}
