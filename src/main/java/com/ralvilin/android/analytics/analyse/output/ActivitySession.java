package com.ralvilin.android.analytics.analyse.output;

/**
 * One session: the show intervals of its activities, summed.
 */
public class ActivitySession {
    private long duration;

    public void consume(ActivityShowEvent showEvent) {
        duration += showEvent.getDuration();
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "ActivitySession{duration=" + duration + '}';
    }
}
