/*
 * Read-only analytics settings. RalvilinAnalyticsActivityStats takes the api key, the session
 * timeout, the error handler, the listener, the source resolver and the legacy first-session flag
 * from it. The tracker it hands to the listener comes from its own constructor, not from
 * getTracker.
 */
package com.ralvilin.android.analytics;

import com.ralvilin.android.tracker.ErrorHandler;
import com.ralvilin.android.tracker.Tracker;
import com.ralvilin.android.tracker.TrackerConfiguration;

/**
 * What RalvilinAnalytics.Builder collects.
 */
public interface RalvilinAnalyticsConfig {

    String getApiKey();

    TrackerConfiguration getTrackerConfiguration();

    Object createClientMeta(Tracker tracker);

    @SuppressWarnings("deprecation")
    SessionLifecycleCallback getSessionLifecycleCallback();

    AnalyticsListener getAnalyticsListener();

    SessionSourceResolver getSessionSourceResolver();

    boolean isSessionEventsTrackingEnabled();

    /**
     * In seconds: a pause longer than this ends the session.
     */
    int getMinTimeBetweenSessions();

    boolean isPermissionsTrackingEnabled();

    boolean isCrashTrackingEnabled();

    /**
     * Handed unchanged to AnalyticsListener.onAppInit.
     */
    boolean getLegacyFirstSessionOnAppInitEnabled();

    boolean getLegacySessionsEventEnabled();

    boolean getLegacySessionsInfoEventEnabled();

    Tracker getTracker();

    ErrorHandler getErrorHandler();
}
