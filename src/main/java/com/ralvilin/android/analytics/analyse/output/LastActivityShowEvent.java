/*
 * Show interval emitted when no resume followed it within the timeout, stamped with the wall-clock
 * time of its creation.
 */
package com.ralvilin.android.analytics.analyse.output;

public class LastActivityShowEvent extends ActivityShowEvent {
    public final long time;

    public LastActivityShowEvent(ActivityShowEvent last) {
        super(last.resumed, last.paused);
        // Taken when the timeout event is built, after the timer fires, not when the pause
        // happened.
        time = System.currentTimeMillis();
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "LastActivityShowEvent{" +
                "last=" + super.toString() +
                ", time=" + time +
                '}';
    }
}
