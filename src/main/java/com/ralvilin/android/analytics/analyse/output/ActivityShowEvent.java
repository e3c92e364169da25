/*
 * Immutable pair of an activity's resume and the matching pause, describing one interval during
 * which it was shown.
 */
package com.ralvilin.android.analytics.analyse.output;

import com.ralvilin.android.analytics.source.event.ActivityPausedStatsEvent;
import com.ralvilin.android.analytics.source.event.ActivityResumedStatsEvent;

public class ActivityShowEvent {
    public final ActivityResumedStatsEvent resumed;
    public final ActivityPausedStatsEvent paused;

    public ActivityShowEvent(ActivityResumedStatsEvent resumed, ActivityPausedStatsEvent paused) {
        this.resumed = resumed;
        this.paused = paused;
    }

    /**
     * Difference of the two events' time fields, in their unit; example: resumed.time 1000 and
     * paused.time 4500 give 3500.
     */
    public long getDuration() {
        return paused.time - resumed.time;
    }

    @Override
    public String toString() {
        return "ActivityShowEvent{" +
                "resumed=" + resumed +
                ", paused=" + paused +
                ", duration=" + getDuration() +
                '}';
    }
}
