/*
 * Checks that PacketsReorderer hands produced packets to its callback in the order their
 * timestamps were registered. It also checks that, with a capacity of 3, a stalled timestamp makes
 * it drop every waiting packet.
 */
package zennonia.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import zennonia.streams.packets.GenericPacket;

@RunWith(RobolectricTestRunner.class)
public class PacketsReordererTest {

    /**
     * Timestamps in the order the reorderer delivered them to its callback.
     */
    private final List<Long> produced = new ArrayList<>();

    private static GenericPacket packet(long ts) {
        return new GenericPacket(GenericPacket.Type.VIDEO, 1, ts, 0, new byte[0]);
    }

    @Test
    public void packetsComeOutInRegistrationOrderAndOverflowDropsAll() {
        PacketsReorderer reorderer = new PacketsReorderer(p -> produced.add(p.getTimestampUs()), 3);
        for (long ts : new long[]{10, 20, 30}) reorderer.registerUpcomingPacketTs(ts);

        reorderer.packetDidProduced(packet(30));
        reorderer.packetDidProduced(packet(20));
        // 30 and 20 wait because 10, registered first, has not been produced yet.
        assertEquals(Arrays.asList(), produced);
        reorderer.packetDidProduced(packet(10));
        assertEquals(Arrays.asList(10L, 20L, 30L), produced);

        // 40 never comes: the others wait behind it until more than 3 wait, then all are dropped
        for (long ts : new long[]{40, 50, 60}) reorderer.registerUpcomingPacketTs(ts);
        // 70 and 75 were never registered, yet neither reaches the callback; with 50 and 60 they
        // make four waiting, past the capacity of 3.
        for (long ts : new long[]{50, 60, 70, 75}) reorderer.packetDidProduced(packet(ts));
        reorderer.registerUpcomingPacketTs(80);
        // 80 comes out at once, so the drop also cleared the pending registration of 40, not only
        // the waiting packets.
        reorderer.packetDidProduced(packet(80));
        assertEquals(Arrays.asList(10L, 20L, 30L, 80L), produced);
    }
}
