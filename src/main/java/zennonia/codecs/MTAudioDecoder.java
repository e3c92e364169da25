/*
 * Base for audio decoders; its Delegate receives each decoded sample array with its timestamp,
 * sample rate and channel count.
 */
package zennonia.codecs;

public abstract class MTAudioDecoder extends MTDecoder {

    public interface Delegate {

        void onAudioSampleDidDecoded(MTAudioDecoder audioDecoder, short[] samples, long timeStampUs,
                                     int sampleRate,
                                     int channelsCount);

    }
}
