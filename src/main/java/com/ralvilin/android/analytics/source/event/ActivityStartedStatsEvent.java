/*
 * A started activity's class and starting intent, stamped with its creation time.
 */
package com.ralvilin.android.analytics.source.event;

import android.app.Activity;

public class ActivityStartedStatsEvent extends ActivityStatsEvent {

    public ActivityStartedStatsEvent(Activity activity) {
        super(activity);
    }
}
