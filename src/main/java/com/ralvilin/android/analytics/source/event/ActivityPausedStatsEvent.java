/*
 * A paused activity's class and starting intent, stamped with its creation time.
 */
package com.ralvilin.android.analytics.source.event;

import android.app.Activity;

public class ActivityPausedStatsEvent extends ActivityStatsEvent {

    public ActivityPausedStatsEvent(Activity activity) {
        super(activity);
    }
}
