/*
 * Reads an AAC audio-specific config blob bit by bit, most significant bit first, and keeps its
 * audio object type, sample rate and channel count. The static parse drives a private BitsReader
 * through the fields in a fixed order: object type, sample-rate field, channel field, then
 * optional extension fields. The order matters because each read starts where the previous one
 * stopped.
 */
package zennonia.codecs.parsers;

import java.util.Arrays;
import java.util.List;

public class AacCsdParser {
    /**
     * Indexed by the 4-bit sample-rate field. Indices 13 and 14 yield 0, and index 15 is never
     * looked up because getSampleRate reads an explicit value instead.
     */
    private static final List<Integer> AAC_SAMPLE_RATE = Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350, 0, 0, 0);
    private static final List<Integer> AAC_CHANNELS = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 8);

    public final int sampleRate;
    public final int channelsCount;
    public final int profileType;

    public AacCsdParser(int sampleRate, int channelsCount, int profileType) {
        this.sampleRate = sampleRate;
        this.channelsCount = channelsCount;
        this.profileType = profileType;
    }

    /**
     * Worked example: bytes 0x12 0x10 start with bits 00010, 0100, 0010. That gives object type 2,
     * index 4 mapping to 44100, and channel field 2 giving 2 channels.
     */
    public static AacCsdParser parse(byte[] csd) {
        BitsReader br = new BitsReader(csd);

        int profile = getObjectType(br);
        int sampleRateIndex = getSampleRate(br);
        int channelIndex = br.read(4);

        // Channel fields 0 to 7 go through the table, so 7 gives 8 channels. Larger values fall
        // back to 1.
        int channels = channelIndex < AAC_CHANNELS.size() ? AAC_CHANNELS.get(channelIndex) : 1;

        // Object types 5 and 29 are followed by an extension sample-rate field and the underlying
        // object type, which replace the values read first.
        if (profile == 5 || profile == 29) {
            sampleRateIndex = getSampleRate(br);
            profile = getObjectType(br);
        }

        return new AacCsdParser(
                sampleRateIndex,
                channels,
                profile);
    }

    private static int getObjectType(BitsReader br) {
        int audioObjectType = br.read(5);
        // The value 31 is an escape: the real type is 32 plus the next 6 bits, so 31 followed by
        // 000001 gives 33.
        if (audioObjectType == 31) {
            audioObjectType = 32 + br.read(6);
        }
        return audioObjectType;
    }

    private static int getSampleRate(BitsReader br) {
        int sampleRateIndex = br.read(4);
        if (sampleRateIndex == 15) {
            // explicit 24-bit sample rate
            return br.read(24);
        }
        return AAC_SAMPLE_RATE.get(sampleRateIndex);
    }

    private static class BitsReader {
        private final byte[] buffer;
        private final int buflen;
        private int bufpos;
        private int bufoff;

        public BitsReader(byte[] data) {
            this.buffer = data;
            buflen = data.length;
            bufpos = 0;
            bufoff = 0;
        }

        /**
         * Collects bits across byte boundaries, taking at most the rest of the current byte per
         * pass. If the data runs out mid-read, the whole result is 0, not the bits gathered so
         * far.
         */
        int read(int bits) {
            int v = 0;

            while (bits > 0) {
                if (bits < 0)
                    return 0;
                if (bufpos >= buflen)
                    return 0;

                int wantbits = bits;
                if (bufoff + bits > 8) {
                    wantbits = 8 - bufoff;
                }

                int z = buffer[bufpos];
                v <<= wantbits;
                // Shifts the wanted bits to the bottom and masks them, which also drops the sign
                // extension of the byte. For example, with bufoff 3 and wantbits 4 the byte is
                // shifted right by 1 and masked with 0x0F.
                int rd = (z >> (8 - bufoff - wantbits)) & (0xff >> (8 - wantbits));
                v += rd;

                bufoff += wantbits;
                bits -= wantbits;

                if (bufoff == 8) {
                    bufoff = 0;
                    bufpos++;
                }
            }

            return v;
        }
    }
}
