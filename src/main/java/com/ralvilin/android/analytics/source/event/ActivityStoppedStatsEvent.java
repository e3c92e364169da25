/*
 * A stopped activity's class and starting intent, stamped with its creation time.
 */
package com.ralvilin.android.analytics.source.event;

import android.app.Activity;

public class ActivityStoppedStatsEvent extends ActivityStatsEvent {

    public ActivityStoppedStatsEvent(Activity activity) {
        super(activity);
    }
}
