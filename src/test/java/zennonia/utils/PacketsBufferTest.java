/*
 * Exercises PacketsBuffer: its duration estimate, the get and put counters around returnHead, and
 * what one more put does to a buffer holding 5001 packets.
 */
package zennonia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import zennonia.streams.packets.GenericPacket;

@RunWith(RobolectricTestRunner.class)
public class PacketsBufferTest {

    private static GenericPacket packet(long ts) {
        return new GenericPacket(GenericPacket.Type.AUDIO, 2, ts, 0, new byte[0]);
    }

    @Test
    public void durationReturnedHeadAndOverflow() {
        PacketsBuffer buffer = new PacketsBuffer();
        buffer.addPacket(packet(0));
        buffer.addPacket(packet(1_000_000));
        buffer.addPacket(packet(1_250_000));
        buffer.addPacket(packet(0));
        // 250 ms is the 250 000 µs gap between 1 000 000 and 1 250 000, not the span from the
        // first 0 to 1 250 000.
        assertEquals(250, buffer.calcBufferDurationMs());

        GenericPacket head = buffer.nextPacket();
        buffer.returnHead(head);
        assertSame(head, buffer.nextPacket());
        // Two nextPacket calls with a returnHead between them count as one get, and returnHead
        // adds no put.
        assertEquals(1, buffer.statTotalGets());
        assertEquals(4, buffer.statTotalPuts());

        // the size is checked before each put: 5001 packets fit, the next put drops them all first
        PacketsBuffer full = new PacketsBuffer();
        for (int i = 0; i < 5001; i++) full.addPacket(packet(2_000_000 + i));
        assertEquals(2_000_000, full.nextPacket().getTimestampUs());
        // Returning a head brings the count back to 5001. The next addPacket therefore clears the
        // buffer, returned packet included, before storing 9 000 000.
        full.returnHead(packet(1));
        full.addPacket(packet(9_000_000));
        assertEquals(9_000_000, full.nextPacket().getTimestampUs());
        assertTrue(full.isEmpty());
    }
}
