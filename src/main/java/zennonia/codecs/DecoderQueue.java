/*
 * Holds the packets waiting for one decoder and owns the thread that runs the decoder's loop body
 * over and over. add() starts that thread lazily on the first packet, and the loop body takes
 * packets out with poll(). stop() empties the queue, detaches the thread under the lock, and then
 * waits for it outside the lock. release() stops and releases a codec and swallows any error.
 */
package zennonia.codecs;

import android.media.MediaCodec;

import java.util.LinkedList;

import zennonia.streams.packets.GenericPacket;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;

/**
 * The packet queue of a MediaCodec decoder and the thread of its own that runs the decoder's loop
 * (started with the first packet, stopped by {@link #stop()}).
 */
final class DecoderQueue {
    private final LinkedList<GenericPacket> packets = new LinkedList<>();
    private final String threadName;
    private final Runnable loop;
    private StoppableThread thread;

    DecoderQueue(String threadName, Runnable loop) {
        this.threadName = threadName;
        this.loop = loop;
    }

    synchronized void add(GenericPacket packet) {
        // After stop() has cleared the thread, the next add starts a new one.
        if (thread == null) {
            thread = new StoppableThread(threadName, new StoppableRunnable() {
                @Override
                protected void loop() {
                    loop.run();
                }
            });
            thread.start();
        }
        packets.add(packet);
    }

    synchronized GenericPacket poll() {
        return packets.poll();
    }

    synchronized int size() {
        return packets.size();
    }

    synchronized void clear() {
        packets.clear();
    }

    void stop() {
        clear();
        StoppableThread stopped;
        // The thread is taken under the lock but joined outside it, so a loop body blocked in the
        // synchronized poll() can still finish.
        synchronized (this) {
            stopped = thread;
            thread = null;
        }
        if (stopped != null) {
            stopped.requestToStop();
            try {
                // Waits at most one second; an interrupt is swallowed.
                stopped.join(1000);
            } catch (InterruptedException ignore) {
            }
        }
    }

    static void release(MediaCodec codec) {
        if (codec != null) {
            // The two calls are in separate try blocks, so a failing stop, for example on a codec
            // that never started, still lets release run.
            try {
                codec.stop();
            } catch (Exception ignore) {
            }
            try {
                codec.release();
            } catch (Exception ignore) {
            }
        }
    }
}
