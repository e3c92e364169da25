/*
 * Frames packets for the media connection and maps received frames to a packet class by their type
 * byte. readFrom reads the length prefix, bounds-checks it, reads the whole frame and passes it to
 * parse. parse builds HeaderPacket, ConfigurationPacket, AudioPacket or UserEventPacket, and a
 * plain GenericPacket for AUTH, VIDEO and END. toBytes and writeTo write the same layout in the
 * other direction.
 */
package zennonia.streams.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * One unit of the media protocol. On the wire a packet is framed as
 * [int length][byte type][int streamId][long timestampUs][byte flags][payload], big-endian, where
 * length counts every byte after itself. Timestamps are in microseconds; 0 means none (configuration,
 * header, events).
 */
public class GenericPacket {

    public enum Type {
        AUTH(0), HEADER(1), CONFIGURATION(2), VIDEO(3), AUDIO(4), USER_EVENT(5), END(6);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        static Type from(int value) throws ProtocolException {
            for (Type it : values()) {
                if (it.value == value) return it;
            }
            throw new ProtocolException("Unknown packet type " + value);
        }
    }

    public static final int FLAG_KEYFRAME = 1;
    /** type, streamId, timestampUs and flags */
    static final int HEAD_SIZE = 1 + 4 + 8 + 1;
    /** A frame longer than this is taken for a broken stream rather than read into memory. */
    public static final int MAX_FRAME_SIZE = 4 * 1024 * 1024;

    private final Type type;
    private final int streamId;
    private final long timestampUs;
    private final int flags;
    /**
     * Holds the array given to the constructor, which is stored as is; copyPayload hands out a
     * separate copy.
     */
    protected final byte[] payload;

    public GenericPacket(Type type, int streamId, long timestampUs, int flags, byte[] payload) {
        this.type = type;
        this.streamId = streamId;
        this.timestampUs = timestampUs;
        this.flags = flags;
        this.payload = payload;
    }

    public Type getType() { return type; }
    public int getStreamId() { return streamId; }
    public long getTimestampUs() { return timestampUs; }
    /**
     * Only bit 0 of the flags byte is tested, so other flag bits never mark a keyframe.
     */
    public boolean isKeyframe() { return (flags & FLAG_KEYFRAME) != 0; }
    public int getPayloadSize() { return payload.length; }

    public byte[] copyPayload() {
        return Arrays.copyOf(payload, payload.length);
    }

    public byte[] toBytes() {
        // The length field excludes its own 4 bytes: a 10-byte payload gives length 24 and a
        // 28-byte array.
        ByteBuffer buffer = ByteBuffer.allocate(4 + HEAD_SIZE + payload.length);
        buffer.putInt(HEAD_SIZE + payload.length);
        buffer.put((byte) type.value);
        buffer.putInt(streamId);
        buffer.putLong(timestampUs);
        // The cast keeps the low 8 bits of the flags.
        buffer.put((byte) flags);
        buffer.put(payload);
        return buffer.array();
    }

    public void writeTo(DataOutputStream out) throws IOException {
        // The frame goes out in one write but is not flushed; the caller flushes, as
        // StreamingSession.send does.
        out.write(toBytes());
    }

    /**
     * Reads one framed packet; blocks until it is whole. The end of the stream throws EOFException.
     */
    public static GenericPacket readFrom(DataInputStream in) throws IOException {
        int length = in.readInt();
        // Both limits are checked before allocating. A frame shorter than the head cannot be
        // parsed, and a huge prefix would allocate up to 2 GB.
        if (length < HEAD_SIZE || length > MAX_FRAME_SIZE) {
            throw new ProtocolException("Bad frame length " + length);
        }
        byte[] frame = new byte[length];
        // readFully waits for all length bytes; if the stream ends first, DataInputStream throws
        // EOFException.
        in.readFully(frame);
        return parse(frame);
    }

    /**
     * Parses a frame without its length prefix into the packet class of its type.
     */
    public static GenericPacket parse(byte[] frame) throws ProtocolException {
        if (frame.length < HEAD_SIZE) {
            throw new ProtocolException("Short frame: " + frame.length);
        }
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        // An unknown type byte throws ProtocolException.
        Type type = Type.from(buffer.get());
        int streamId = buffer.getInt();
        long timestampUs = buffer.getLong();
        // The byte read is signed, so bit 7 makes flags negative; the FLAG_KEYFRAME test still
        // works.
        int flags = buffer.get();
        // The payload is copied out of the frame and may be empty when the frame is exactly
        // HEAD_SIZE bytes.
        byte[] payload = Arrays.copyOfRange(frame, HEAD_SIZE, frame.length);
        switch (type) {
            case HEADER:
                return new HeaderPacket(streamId, timestampUs, flags, payload);
            case CONFIGURATION:
                return new ConfigurationPacket(streamId, timestampUs, flags, payload);
            case AUDIO:
                return new AudioPacket(streamId, timestampUs, flags, payload);
            case USER_EVENT:
                return new UserEventPacket(streamId, timestampUs, flags, payload);
            default:
                return new GenericPacket(type, streamId, timestampUs, flags, payload);
        }
    }

    /**
     * Each cast helper returns null instead of throwing when the packet is of another class.
     */
    public static HeaderPacket castToHeaderPacket(GenericPacket packet) {
        return packet instanceof HeaderPacket ? (HeaderPacket) packet : null;
    }

    public static ConfigurationPacket castToConfigPacket(GenericPacket packet) {
        return packet instanceof ConfigurationPacket ? (ConfigurationPacket) packet : null;
    }

    public static AudioPacket castToAudioPacket(GenericPacket packet) {
        return packet instanceof AudioPacket ? (AudioPacket) packet : null;
    }

    public static UserEventPacket castToUserEventPacket(GenericPacket packet) {
        return packet instanceof UserEventPacket ? (UserEventPacket) packet : null;
    }

    @Override
    public String toString() {
        return type + "[stream " + streamId + ", ts " + timestampUs + ", " + payload.length + " bytes]";
    }
}
