/*
 * Named bit flags; parse turns an int mask into the set of flags whose bits are all set.
 */
package zennonia.utils;

import java.util.HashSet;
import java.util.Set;

public enum StreamingHacks {

    DISABLE_RECORDING_HINT(1 << 0);

    public final int value;

    StreamingHacks(int value) {
        this.value = value;
    }

    public static Set<StreamingHacks> parse(int bitmask) {
        final Set<StreamingHacks> set = new HashSet<>();
        for (StreamingHacks it : values()) {
            // Bits without a matching constant are ignored: a mask of 1 gives
            // DISABLE_RECORDING_HINT, and 0 gives an empty set.
            if((bitmask & it.value) == it.value) {
                set.add(it);
            }
        }
        return set;
    }
}
