/*
 * Repeats a task on the main thread every durationMillis until stopped, using a Handler on the
 * main Looper. The atomic flag makes start idempotent. Each run schedules the next one only while
 * the flag is still set, so calling close during a run ends the cycle. If the task throws, the
 * exception is logged and the timer keeps going.
 */
package zennonia.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventTimer implements Closeable {
    private final Logger log = Logger.getLogger(EventTimer.class);

    private final int durationMillis;
    private final Handler handler;
    private final AtomicBoolean started = new AtomicBoolean(false);

    public EventTimer(int durationMillis, Runnable task) {
        this.durationMillis = durationMillis;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    task.run();
                } catch (Throwable e) {
                    log.warn("Timer exception", e);
                }
                if (started.get()) sendEmptyMessageDelayed(0, durationMillis);
            }
        };
    }

    public void start() {
        if(!started.getAndSet(true)) {
            handler.sendEmptyMessageDelayed(0, durationMillis);
        }
    }

    public void stop() {
        close();
    }

    @Override
    public void close() {
        handler.removeMessages(0);
        started.set(false);
    }
}
