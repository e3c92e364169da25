package com.ralvilin.android.analytics.analyse.output;

import com.ralvilin.android.analytics.source.event.ActivityResumedStatsEvent;

/**
 * The previous activity interval and the resume that followed it; newSession when that resume
 * came after the session timeout.
 */
public class ActivitiesSwitchEvent {
    public final ActivityShowEvent showed;
    public final ActivityResumedStatsEvent resumed;
    public final boolean newSession;

    public ActivitiesSwitchEvent(ActivityShowEvent showed, ActivityResumedStatsEvent resumed, boolean newSession) {
        this.showed = showed;
        this.resumed = resumed;
        this.newSession = newSession;
    }

    @Override
    public String toString() {
        return "ActivitiesSwitchEvent{showed=" + showed + ", resumed=" + resumed + ", newSession=" + newSession + '}';
    }
}
