package zennonia.streams.packets;

/**
 * One encoded audio block; its format comes from the stream's last ConfigurationPacket.
 */
public class AudioPacket extends GenericPacket {

    AudioPacket(int streamId, long timestampUs, int flags, byte[] payload) {
        super(Type.AUDIO, streamId, timestampUs, flags, payload);
    }

    public AudioPacket(int streamId, long timestampUs, byte[] data) {
        this(streamId, timestampUs, 0, data);
    }
}
