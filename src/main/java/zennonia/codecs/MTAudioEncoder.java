/*
 * Base for named audio encoders. encodeSample takes a block of samples with a microsecond
 * timestamp and reports through the Callback, which receives either a changed configuration
 * parameter as bytes or an encoded block, each with a timestamp.
 */
package zennonia.codecs;

import zennonia.streams.packets.ConfigurationPacket;

public abstract class MTAudioEncoder extends MTEncoder {

    public MTAudioEncoder(String encoderName) {
        super(encoderName);
    }

    public abstract int getTargetSamplesCount();

    public abstract void encodeSample(short[] samples, int rawCount, long timeStampUs, MTAudioEncoder.Callback callback);

    public interface Callback {

        void audioEncoderParameterChanged(ConfigurationPacket.ParameterType parameterType, byte[] parameterBuffer,
                                              long timeStampUs);

        void audioBlockDidEncoded(byte[] encodedData, long timeStampUs);
    }

}
