/*
 * Thread-safe FIFO of packets passed from a producer to a consumer, with running counts of puts
 * and gets. Adds go to the tail and nextPacket takes from the head. returnHead puts a taken packet
 * back in front and undoes its get count. When the queue already holds more than BUFFER_SIZE
 * entries, the next add first drops everything, so the queue is emptied rather than growing
 * further.
 */
package zennonia.utils;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import zennonia.streams.packets.GenericPacket;

public class PacketsBuffer {

    private static final Logger log = Logger.getLogger(PacketsBuffer.class);

    private static final int BUFFER_SIZE = 5000;

    private final ArrayDeque<GenericPacket> buffer = new ArrayDeque<>(BUFFER_SIZE);

    private final AtomicInteger statPutPackets = new AtomicInteger(0);
    private final AtomicInteger statGetPackets = new AtomicInteger(0);

    public synchronized void addPackets(List<GenericPacket> list) {
        // The check runs before adding, so one large list can still push the size well past
        // BUFFER_SIZE until the next add.
        if(buffer.size() > BUFFER_SIZE) {
            log.warn("Buffer overflow");
            buffer.clear();
        }

        for (GenericPacket it : list) {
            buffer.addLast(it);
        }
        statPutPackets.addAndGet(list.size());
    }

    public synchronized void addPacket(GenericPacket packet) {
        if(buffer.size() > BUFFER_SIZE) {
            log.warn("Buffer overflow");
            buffer.clear();
        }

        buffer.addLast(packet);
        statPutPackets.incrementAndGet();
    }

    public synchronized void returnHead(GenericPacket packet) {
        if(buffer.size() > BUFFER_SIZE) {
            log.warn("Buffer overflow");
            buffer.clear();
        }

        buffer.addFirst(packet);
        statGetPackets.decrementAndGet();
    }

    public synchronized int calcBufferDurationMs() {
        if(buffer.isEmpty()) return 0;

        long newest = 0;
        // Scans from the tail for the newest non-zero timestamp, then from the head for the
        // oldest, treating zero as having no timestamp. Example: an oldest of 1,000,000 us and a
        // newest of 1,250,000 us give 250 ms.
        Iterator<GenericPacket> it = buffer.descendingIterator();
        while(it.hasNext()) {
            long pts = it.next().getTimestampUs();
            if(pts != 0) {
                newest = pts;
                break;
            }
        }

        long oldest = 0;
        Iterator<GenericPacket> oldestIter = buffer.iterator();
        while(oldestIter.hasNext()) {
            long pts = oldestIter.next().getTimestampUs();
            if(pts != 0) {
                oldest = pts;
                break;
            }
        }

        // If either timestamp is missing, or they are not in increasing order, the result is 0.
        if(oldest > 0L && newest > 0L && newest > oldest) {
            return (int) ((newest - oldest) / 1000L);
        } else {
            return 0;
        }
    }

    public synchronized void clear() {
        buffer.clear();
    }

    public synchronized boolean isEmpty() {
        return buffer.isEmpty();
    }

    public synchronized GenericPacket nextPacket() {
        statGetPackets.incrementAndGet();
        // ArrayDeque.removeFirst throws NoSuchElementException on an empty queue, so callers need
        // isEmpty to be false first.
        return buffer.removeFirst();
    }

    public int statTotalGets() { return statGetPackets.get(); }
    public int statTotalPuts() { return statPutPackets.get(); }

}
