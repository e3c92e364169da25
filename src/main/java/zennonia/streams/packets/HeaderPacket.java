/*
 * Decodes and encodes the packet that pairs each stream in a room with its user. The constructor
 * parses the payload once into the descriptor list, in wire order; create writes a list into the
 * same layout and then passes it back through that constructor, so one parser serves both
 * directions. getStreamDescriptor scans that list, and getDescriptors exposes it read-only.
 */
package zennonia.streams.packets;

import java.net.ProtocolException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zennonia.utils.Utils;

/**
 * The room's streams and the user each belongs to: payload [short count]{[int streamId][long userId]}.
 * The server sends a new one whenever a stream comes or goes.
 */
public class HeaderPacket extends GenericPacket {

    public static class UserDescriptor {
        public final int streamId;
        public final long userId;

        public UserDescriptor(int streamId, long userId) {
            this.streamId = streamId;
            this.userId = userId;
        }
    }

    /**
     * Filled only by the constructor, in the order the entries appear in the payload.
     */
    private final List<UserDescriptor> descriptors = new ArrayList<>();

    HeaderPacket(int streamId, long timestampUs, int flags, byte[] payload) throws ProtocolException {
        super(Type.HEADER, streamId, timestampUs, flags, payload);
        try {
            ByteBuffer buffer = ByteBuffer.wrap(payload);
            // getShort is signed, so a count of 0x8000 or more reads as negative, and the loop
            // below then adds nothing; any bytes after the last entry are ignored.
            int count = buffer.getShort();
            for (int i = 0; i < count; i++) {
                // Each entry is 12 bytes, a big-endian int followed by a long; a count larger than
                // the bytes that follow runs out of buffer here.
                descriptors.add(new UserDescriptor(buffer.getInt(), buffer.getLong()));
            }
        } catch (BufferUnderflowException e) {
            throw new ProtocolException("Short header");
        }
    }

    public static HeaderPacket create(List<UserDescriptor> descriptors) {
        // Two bytes of count plus 12 per entry: two descriptors give a 26-byte buffer.
        ByteBuffer buffer = ByteBuffer.allocate(2 + descriptors.size() * 12);
        buffer.putShort((short) descriptors.size());
        for (UserDescriptor it : descriptors) {
            buffer.putInt(it.streamId).putLong(it.userId);
        }
        try {
            // Stream id, timestamp and flags are all zero; the constructor re-reads the buffer
            // just written, so the ProtocolException below is not expected from a buffer sized as
            // above.
            return new HeaderPacket(0, 0, 0, buffer.array());
        } catch (ProtocolException e) {
            throw Utils.propagate(e);
        }
    }

    /** null for a stream the header does not list */
    public UserDescriptor getStreamDescriptor(int streamId) {
        for (UserDescriptor it : descriptors) {
            // On duplicate stream ids, the first entry in wire order wins.
            if (it.streamId == streamId) return it;
        }
        return null;
    }

    public List<UserDescriptor> getDescriptors() {
        return Collections.unmodifiableList(descriptors);
    }
}
