package com.ralvilin.android.analytics.source.event;

import android.app.Activity;
import android.content.Intent;

/**
 * A lifecycle step of an activity: its class and the intent that started it.
 */
public abstract class ActivityStatsEvent extends StatsEvent {
    public final Class<? extends Activity> activityClass;
    public final Intent intent;

    protected ActivityStatsEvent(Activity activity) {
        activityClass = activity.getClass();
        intent = activity.getIntent();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + activityClass.getSimpleName() + ", time=" + time + '}';
    }
}
