/*
 * Holds one user event whose payload starts with a fixed 9-byte prefix. The constructor checks
 * that prefix and reads the event type and user id from it eagerly. The JSON text after it is
 * parsed only when getEvent is called, and again on each call. create writes the three parts in
 * the same order and runs them back through the constructor.
 */
package zennonia.streams.packets;

import org.json.JSONObject;

import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import zennonia.utils.Utils;

/**
 * A user event: payload [byte event type][long userId][UTF-8 JSON object].
 */
public class UserEventPacket extends GenericPacket {
    private final UserEventType eventType;
    private final long userId;

    UserEventPacket(int streamId, long timestampUs, int flags, byte[] payload) throws ProtocolException {
        super(Type.USER_EVENT, streamId, timestampUs, flags, payload);
        // One type byte plus an 8-byte user id; exactly 9 bytes is valid and means empty JSON
        // text.
        if (payload.length < 9) {
            throw new ProtocolException("Short user event");
        }
        ByteBuffer buffer = ByteBuffer.wrap(payload);
        // The byte is signed when widened for from, so a byte such as 0x81 becomes -127, matches
        // no type, and leaves eventType null.
        eventType = UserEventType.from(buffer.get());
        userId = buffer.getLong();
    }

    public static UserEventPacket create(UserEventType eventType, long userId, String json) {
        byte[] text = json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocate(9 + text.length);
        // The type's value is narrowed to one byte; the user id and text follow in the order the
        // constructor reads them.
        buffer.put((byte) eventType.value).putLong(userId).put(text);
        try {
            return new UserEventPacket(0, 0, 0, buffer.array());
        } catch (ProtocolException e) {
            throw Utils.propagate(e);
        }
    }

    /** null when the sender's event type is unknown here */
    public UserEventType getEventType() { return eventType; }

    public long getUserId() { return userId; }

    /** An empty object when the text is no JSON object. */
    public JSONObject getEvent() {
        // The text is everything after the 9-byte prefix, which the constructor has already
        // guaranteed, so the length is never negative.
        byte[] text = new byte[payload.length - 9];
        System.arraycopy(payload, 9, text, 0, text.length);
        JSONObject event = Utils.parseJson(text);
        // A null from the parser becomes a fresh empty object, so callers never receive null.
        return event != null ? event : new JSONObject();
    }
}
