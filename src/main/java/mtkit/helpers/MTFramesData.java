package mtkit.helpers;

import java.util.Arrays;

/**
 * A block of 16-bit PCM samples.
 */
public class MTFramesData {
    private final short[] frames;

    public MTFramesData(int samplesCount) {
        this(new short[samplesCount]);
    }

    private MTFramesData(short[] frames) {
        this.frames = frames;
    }

    public short[] frames() {
        return frames;
    }

    /**
     * A copy of the samples from start (inclusive) to end (exclusive).
     */
    public MTFramesData subframesWithRange(int start, int end) {
        return new MTFramesData(Arrays.copyOfRange(frames, start, end));
    }
}
