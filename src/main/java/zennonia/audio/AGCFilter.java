/*
 * Automatic gain control for blocks of 16-bit samples. Native code finds each block's peak, and
 * that peak picks a gain from a fixed ascending table. The filter drops as many steps as needed at
 * once when the peak would clip, and climbs one step only after repeated quiet blocks; native code
 * then applies the chosen gain.
 */
package zennonia.audio;

import zennonia.utils.Logger;
import zennonia.utils.Utils;

@SuppressWarnings({"JniMissingFunction", "unused"})
public class AGCFilter implements AudioFilter {
    static {
        // Loads the native library that provides calcPeakSample and scaleSamples.
        System.loadLibrary("PayloadEncoder");
    }

    private static class Entry {
        private final int max;
        private final float gain;

        public Entry(float gain) {
            this.gain = gain;
            // Largest peak this gain can take without leaving 16-bit range, computed as 32768 /
            // gain and truncated: gain 1.25 gives 26214, gain 8 gives 4096.
            this.max = (int) (Math.max(Short.MAX_VALUE, -Short.MIN_VALUE) / gain);
        }
    }

    private final Entry[] steps = new Entry[] {
            new Entry(1),
            new Entry(1.25f),
            new Entry(1.5f),
            new Entry(1.75f),
            new Entry(2f),
            new Entry(2.5f),
            new Entry(3f),
            new Entry(3.5f),
            new Entry(4f),
            new Entry(4.5f),
            new Entry(5f),
            new Entry(6f),
            new Entry(7f),
            new Entry(8f)
    };


    private static final Logger log = Logger.getLogger(AGCFilter.class);

    private int step = 0;
    // Counts blocks whose peak would also fit the next step; it is reset on any drop and on each
    // step up.
    private int lastsTimes = 0;

    @Override
    public void apply(short[] samples, int offset, int length) {
        apply0(samples, offset, length);
    }

    private void apply0(short[] samples, int offset, int length) {
        int end = offset + length;
        int sample = calcPeakSample(samples, offset, end);

        int oldStep = step;
        while (sample > steps[step].max) {
            step--;
            lastsTimes = 0;
            Utils.assertTrue(step >= 0);
        }

        if (oldStep == step) {
            // Пробуем приращивать gain
            if (hasMoreSteps() && steps[step + 1].max > sample) {
                lastsTimes++;
                // Steps up on the eleventh qualifying block since the last reset.
                if (lastsTimes > 10) {
                    lastsTimes = 0;
                    step = Math.min(step + 1, steps.length - 1);
                }
            }
        }
        // Gain 1 leaves samples as they are, so the native call is skipped.
        if (steps[step].gain != 1) {
            scaleSamples(samples, offset, end, steps[step].gain);
        }
    }

    private boolean hasMoreSteps() {
        return step < steps.length - 1;
    }

    private native int calcPeakSample(short[] samples, int offset, int end);

    private native void scaleSamples(short[] samples, int offset, int end, float v);
}
