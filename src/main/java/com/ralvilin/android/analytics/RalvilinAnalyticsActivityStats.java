/*
 * Turns the session callbacks of ActivityStats into AnalyticsListener calls and passes the tracker
 * along. The constructor reports app init at once. onFirstResumedActivity reports each session
 * start, onSessionEnd reports its summed duration, and onClick reports the screen and element tag.
 * The activities-switch, screen-switch and last-shown callbacks do nothing. Without a listener in
 * the config, every callback is a no-op.
 */
package com.ralvilin.android.analytics;

import android.app.Activity;
import android.app.Application;

import com.ralvilin.android.analytics.analyse.ActivityStats;
import com.ralvilin.android.analytics.analyse.output.ActivitiesSwitchEvent;
import com.ralvilin.android.analytics.analyse.output.ActivitySession;
import com.ralvilin.android.analytics.analyse.output.ActivityShowEvent;
import com.ralvilin.android.analytics.analyse.output.ClickEvent;
import com.ralvilin.android.analytics.analyse.output.ScreensSwitchEvent;
import com.ralvilin.android.analytics.source.StatsEventObservableFactory;
import com.ralvilin.android.analytics.source.event.ActivityResumedStatsEvent;
import com.ralvilin.android.tracker.Tracker;

/**
 * Hands the app start, session starts and ends and clicks to the configured AnalyticsListener,
 * with the tracker to report them through.
 */
final class RalvilinAnalyticsActivityStats extends ActivityStats {

    private final Tracker tracker;
    private final AnalyticsListener listener;
    private final SessionSourceResolver sessionSourceResolver;
    /**
     * True until this instance's first session start, so only one onSessionStart call gets first =
     * true.
     */
    private boolean firstSession = true;

    RalvilinAnalyticsActivityStats(Application application, StatsEventObservableFactory observableFactory,
                                   Tracker tracker, RalvilinAnalyticsConfig config) {
        super(observableFactory, config.getMinTimeBetweenSessions(), config.getErrorHandler());
        this.tracker = tracker;
        this.listener = config.getAnalyticsListener();
        this.sessionSourceResolver = config.getSessionSourceResolver();
        if (listener != null) {
            listener.onAppInit(application, config.getApiKey(), RalvilinAnalytics.TAG,
                    config.getLegacyFirstSessionOnAppInitEnabled(), tracker);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onFirstResumedActivity(ActivityResumedStatsEvent event) {
        // The flag is read and cleared before the listener check, so it is spent even when no
        // listener is set.
        boolean first = firstSession;
        firstSession = false;
        if (listener != null) {
            // The cast to Class<Activity> is unchecked, but it holds because ActivityStatsEvent
            // takes the class from getClass() of an Activity.
            listener.onSessionStart(first, (Class<Activity>) event.activityClass, event.intent,
                    sessionSourceResolver, tracker);
        }
    }

    @Override
    protected void onLastShowedActivity(ActivityShowEvent activityShowEvent) {
    }

    @Override
    protected void onActivitiesSwitch(ActivitiesSwitchEvent switchEvent) {
    }

    @Override
    protected void onScreenSwitch(ScreensSwitchEvent switchEvent) {
    }

    @Override
    protected void onSessionEnd(ActivitySession session) {
        if (listener != null) {
            listener.onSessionEnd(session.getDuration(), tracker);
        }
    }

    @Override
    protected void onClick(ClickEvent clickEvent) {
        if (listener != null) {
            // The screen comes from the click event's screen part and the tag from its listener
            // part.
            listener.onClick(clickEvent.screen.screen, clickEvent.listener.elementTag);
        }
    }
}
