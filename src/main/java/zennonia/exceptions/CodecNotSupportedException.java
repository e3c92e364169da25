package zennonia.exceptions;

import zennonia.services.config.ChannelType;

/**
 * The device has no usable codec of the given type for the channel.
 */
public class CodecNotSupportedException extends Exception {
    public final ChannelType channelType;
    public final String codecType;

    public CodecNotSupportedException(ChannelType channelType, String codecType) {
        super("Codec " + codecType + " is not supported on channel " + channelType);
        this.channelType = channelType;
        this.codecType = codecType;
    }
}
