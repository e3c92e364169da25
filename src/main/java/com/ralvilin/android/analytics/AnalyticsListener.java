/*
 * Declares callbacks a client can supply for app initialisation, session start, clicks and session
 * end; three of the four also receive the Tracker, and every one returns a boolean.
 */
package com.ralvilin.android.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ralvilin.android.tracker.Tracker;

public interface AnalyticsListener {

    boolean onAppInit(Application application, String apiKey, String tag, Boolean firstSessionOnAppInit, Tracker tracker);
    boolean onSessionStart(boolean isFirstSession, Class<Activity> activityClass, Intent intent,
                           SessionSourceResolver sessionSourceResolver, Tracker tracker);
    boolean onClick(String screen, String elementTag);
    boolean onSessionEnd(long duration, Tracker tracker);

}
