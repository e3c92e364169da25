/*
 * Checks that a weighted choice never returns a zero-weight entry, and that it returns null when
 * the list is empty or all weights are zero.
 */
package drug.vokrug.utils.random;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeighRandomChoiceTest {

    /**
     * Each call makes a new lambda that reports a fixed weight, so `assertSame` tells entries
     * apart by identity.
     */
    private static WeighRandomChoice.Weight entry(int weight) {
        return () -> weight;
    }

    @Test
    public void zeroWeightEntriesAreNeverChosen() {
        WeighRandomChoice.Weight only = entry(4);
        WeighRandomChoice<WeighRandomChoice.Weight> choice =
                new WeighRandomChoice<>(Arrays.asList(entry(0), only, entry(0)));
        // Fifty draws give the random pick many chances to land on a zero-weight entry.
        for (int i = 0; i < 50; i++) {
            assertSame(only, choice.choose());
        }

        assertNull(new WeighRandomChoice<>(Arrays.asList(entry(0), entry(0))).choose());
        assertNull(new WeighRandomChoice<WeighRandomChoice.Weight>(Collections.emptyList()).choose());
    }
}
