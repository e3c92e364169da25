/*
 * A resumed activity; onFirstResumedActivity passes its class and intent to onSessionStart.
 */
package com.ralvilin.android.analytics.source.event;

import android.app.Activity;

public class ActivityResumedStatsEvent extends ActivityStatsEvent {

    public ActivityResumedStatsEvent(Activity activity) {
        super(activity);
    }
}
