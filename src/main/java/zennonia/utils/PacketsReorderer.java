/*
 * Releases packets in the order their timestamps were registered, whatever order they are produced
 * in. Callers register each expected timestamp first. Produced packets wait in a map keyed by
 * timestamp, and after each one the run of arrived packets at the front of the registration order
 * is handed to the delegate. Example: register 10, 20 and 30, then produce 20 (held) and then 10;
 * 10 and 20 are emitted while 30 stays pending.
 */
package zennonia.utils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import zennonia.streams.packets.GenericPacket;

public class PacketsReorderer {

    private static final Logger log = Logger.getLogger(PacketsReorderer.class);

    private Map<Long, GenericPacket> waitingPacketsMap = new HashMap<>();
    private LinkedHashSet<Long> packetsTs = new LinkedHashSet<>();

    private final Delegate delegate;
    private final int maxSize;

    public interface Delegate {
        void onPacketsReordererDidProduced(GenericPacket packet);
    }

    public PacketsReorderer(Delegate delegate, int maxQueueSize) {
        this.delegate = delegate;
        this.maxSize = maxQueueSize;
    }

    public synchronized void registerUpcomingPacketTs(long ts) {
        packetsTs.add(ts);
    }

    public synchronized void packetDidProduced(GenericPacket packet) {
        Utils.assertTrue(!packetsTs.isEmpty());

        waitingPacketsMap.put(packet.getTimestampUs(), packet);

        // More than maxSize waiting packets clears both the waiting map and the registered order,
        // discarding everything pending.
        if(waitingPacketsMap.size() > maxSize) {
            log.error("Queue overflowed: {}", waitingPacketsMap.size());

            waitingPacketsMap.clear();
            packetsTs.clear();
            return;
        }

        while(!packetsTs.isEmpty()) {
            Long waitingTs = packetsTs.iterator().next(); // first
            GenericPacket nextPacket = waitingPacketsMap.get(waitingTs);
            if(nextPacket == null) { // not yet arrived
                break;
            }

            packetsTs.remove(waitingTs);
            waitingPacketsMap.remove(waitingTs);
            delegate.onPacketsReordererDidProduced(nextPacket);
        }
    }
}
