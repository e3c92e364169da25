/*
 * Carries a stream's codec and its codec-specific parameter blocks. Received bytes reach the
 * constructor through GenericPacket.parse, which decodes the payload into a format and a map of
 * parameters. The sender builds the packet with create(), which encodes one parameter and then
 * runs the same constructor on its own bytes. Any malformed payload ends as a ProtocolException,
 * which the session's reader treats as fatal.
 */
package zennonia.streams.packets;

import java.net.ProtocolException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

import zennonia.utils.Utils;

/**
 * The codec of a stream and its parameters (codec-specific data), sent before the stream's first
 * media packet and again whenever the encoder changes them. Payload:
 * [byte format][byte count]{[byte parameter type][int length][bytes]}.
 */
public class ConfigurationPacket extends GenericPacket {

    public enum ConfigurationFormat {
        VIDEO_H264(1), VIDEO_H265(2), AUDIO_AAC(3), AUDIO_OPUS(4);

        public final int value;

        ConfigurationFormat(int value) {
            this.value = value;
        }

        public boolean isVideo() {
            return this == VIDEO_H264 || this == VIDEO_H265;
        }
    }

    public enum ParameterType {
        H264_CSD(1), H265_CSD(2), AAC_CSD(3), OPUS_CSD(4);

        public final int value;

        ParameterType(int value) {
            this.value = value;
        }
    }

    private final ConfigurationFormat format;
    private final Map<Integer, byte[]> parameters = new LinkedHashMap<>();

    /**
     * A short payload makes a ByteBuffer read underflow; that becomes ProtocolException, so
     * callers handle one exception type.
     */
    ConfigurationPacket(int streamId, long timestampUs, int flags, byte[] payload) throws ProtocolException {
        super(Type.CONFIGURATION, streamId, timestampUs, flags, payload);
        try {
            ByteBuffer buffer = ByteBuffer.wrap(payload);
            format = formatOf(buffer.get());
            int count = buffer.get();
            for (int i = 0; i < count; i++) {
                int type = buffer.get();
                int length = buffer.getInt();
                // The length is checked before allocating: a negative value or one beyond the
                // bytes left would otherwise give a huge or invalid array.
                if (length < 0 || length > buffer.remaining()) {
                    throw new ProtocolException("Bad parameter length " + length);
                }
                byte[] value = new byte[length];
                buffer.get(value);
                // If a type repeats, the later value replaces the earlier one, and its place in
                // the map stays where it was first added.
                parameters.put(type, value);
            }
        } catch (BufferUnderflowException e) {
            throw new ProtocolException("Short configuration");
        }
    }

    public static ConfigurationPacket create(int streamId, ConfigurationFormat format, ParameterType type, byte[] value) {
        // 2 bytes hold format and count, 5 hold the parameter type and int length; a 10-byte value
        // gives a 17-byte payload.
        ByteBuffer buffer = ByteBuffer.allocate(2 + 5 + value.length);
        buffer.put((byte) format.value).put((byte) 1);
        buffer.put((byte) type.value).putInt(value.length).put(value);
        try {
            // The bytes were just written in the expected layout, so this parse is not expected to
            // fail. A ProtocolException is passed to Utils.propagate and its result thrown, so
            // create declares no checked exception.
            return new ConfigurationPacket(streamId, 0, 0, buffer.array());
        } catch (ProtocolException e) {
            throw Utils.propagate(e);
        }
    }

    private static ConfigurationFormat formatOf(int value) throws ProtocolException {
        for (ConfigurationFormat it : ConfigurationFormat.values()) {
            if (it.value == value) return it;
        }
        throw new ProtocolException("Unknown configuration format " + value);
    }

    public ConfigurationFormat getConfigurationFormat() {
        return format;
    }

    /** null when the packet does not carry that parameter */
    public byte[] getParameter(int type) {
        return parameters.get(type);
    }
}
