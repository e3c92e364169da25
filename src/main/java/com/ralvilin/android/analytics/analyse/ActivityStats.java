/*
 * Turns one stream of raw activity, screen and listener events into analytics callbacks that a
 * subclass implements. The constructor builds every derived stream from a single shared source.
 * Resume/pause pairs become show intervals. A show with no later resume within the timeout becomes
 * a timeout event, which closes sessions, suppresses switches across sessions and restarts
 * first-resume detection. All streams are subscribed inside this constructor, before any subclass
 * constructor body runs, and they keep delivering until destroy() is called.
 */
package com.ralvilin.android.analytics.analyse;

import com.ralvilin.android.analytics.analyse.output.ActivitiesSwitchEvent;
import com.ralvilin.android.analytics.analyse.output.ActivitySession;
import com.ralvilin.android.analytics.analyse.output.ActivityShowEvent;
import com.ralvilin.android.analytics.analyse.output.ClickEvent;
import com.ralvilin.android.analytics.analyse.output.LastActivityShowEvent;
import com.ralvilin.android.analytics.analyse.output.ScreenShowEvent;
import com.ralvilin.android.analytics.analyse.output.ScreensSwitchEvent;
import com.ralvilin.android.analytics.source.StatsEventObservableFactory;
import com.ralvilin.android.analytics.source.event.ActivityPausedStatsEvent;
import com.ralvilin.android.analytics.source.event.ActivityResumedStatsEvent;
import com.ralvilin.android.analytics.source.event.ListenerStatsEvent;
import com.ralvilin.android.analytics.source.event.ScreenActivationStatsEvent;
import com.ralvilin.android.analytics.source.event.ScreenDeactivationStatsEvent;
import com.ralvilin.android.analytics.source.event.StatsEvent;
import com.ralvilin.android.tracker.ErrorHandler;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class ActivityStats {

    private static final boolean DEBUG = false;
    private static final String TAG = ActivityStats.class.getSimpleName();

    /**
     * Each instance holds its own set. destroy() ends the subscriptions of this instance only.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Errors of the analytics streams are ignored
    private static final Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };

    /**
     * screenFlowTimeout is read as seconds: how long after a show interval ends the app must go
     * without a resume before a timeout event is emitted. errorHandler is only passed to the
     * session stream, which reports dropped events to it.
     */
    public ActivityStats(StatsEventObservableFactory observableFactory, int screenFlowTimeout, final ErrorHandler errorHandler) {
        // share() lets all the filtered branches below use one upstream subscription, so the
        // factory's flowable is subscribed once rather than once per branch.
        Flowable<StatsEvent> statsEventObservable = observableFactory.getStatsEventObservable().share();

        Flowable<ActivityResumedStatsEvent> activityResumedStatsEvents = StatsEventObservables.filter(statsEventObservable, ActivityResumedStatsEvent.class);

        Flowable<ActivityShowEvent> showingActivity = StatsEventObservables.showingActivity(
                activityResumedStatsEvents,
                StatsEventObservables.filter(statsEventObservable, ActivityPausedStatsEvent.class)
        );

        // Only the source is shared, so every subscribed stream built on this one, directly or
        // through another, runs its own copy of the timers.
        Flowable<LastActivityShowEvent> lastShowedActivity = StatsEventObservables.lastShowedActivity(
                showingActivity,
                activityResumedStatsEvents,
                screenFlowTimeout, TimeUnit.SECONDS
        );

        Flowable<ActivityResumedStatsEvent> firstResumedActivity = StatsEventObservables.firstResumedActivity(
                activityResumedStatsEvents,
                lastShowedActivity
        );

        Flowable<ActivitiesSwitchEvent> switchActivity = StatsEventObservables.switchActivities(
                showingActivity, lastShowedActivity, activityResumedStatsEvents);

        Flowable<ScreenActivationStatsEvent> screenActivationEvents = StatsEventObservables.filter(statsEventObservable, ScreenActivationStatsEvent.class);

        Flowable<ScreenShowEvent> showingScreen = StatsEventObservables.showingScreen(
                screenActivationEvents,
                StatsEventObservables.filter(statsEventObservable, ScreenDeactivationStatsEvent.class)
        );

        Flowable<ScreensSwitchEvent> switchScreens = StatsEventObservables.switchScreens(
                showingScreen, lastShowedActivity, screenActivationEvents);

        Flowable<ActivitySession> activitiesSession = StatsEventObservables.activitiesSession(showingActivity, lastShowedActivity, errorHandler);

        Flowable<ClickEvent> clicks = StatsEventObservables.clickListener(
                screenActivationEvents,
                StatsEventObservables.filter(statsEventObservable, ListenerStatsEvent.class)
        );

        // If a callback throws, only that subscription is cancelled and the exception goes to
        // errorConsumer; that callback then gets no later events.
        disposables.add(firstResumedActivity.subscribe(new Consumer<ActivityResumedStatsEvent>() {
            @Override
            public void accept(ActivityResumedStatsEvent activityResumedStatsEvent) {
                onFirstResumedActivity(activityResumedStatsEvent);
            }
        }, errorConsumer));

        disposables.add(lastShowedActivity.subscribe(new Consumer<ActivityShowEvent>() {
            @Override
            public void accept(ActivityShowEvent activityShowEvent) {
                onLastShowedActivity(activityShowEvent);
            }
        }, errorConsumer));

        disposables.add(switchActivity.subscribe(new Consumer<ActivitiesSwitchEvent>() {
            @Override
            public void accept(ActivitiesSwitchEvent switchEvent) {
                onActivitiesSwitch(switchEvent);
            }
        }, errorConsumer));

        disposables.add(switchScreens.subscribe(new Consumer<ScreensSwitchEvent>() {
            @Override
            public void accept(ScreensSwitchEvent switchEvent) {
                onScreenSwitch(switchEvent);
            }
        }, errorConsumer));

        disposables.add(activitiesSession.subscribe(new Consumer<ActivitySession>() {
            @Override
            public void accept(ActivitySession session) {
                onSessionEnd(session);
            }
        }, errorConsumer));

        disposables.add(clicks.subscribe(new Consumer<ClickEvent>() {
            @Override
            public void accept(ClickEvent clickEvent) {
                onClick(clickEvent);
            }
        }, errorConsumer));
    }

    /**
     * Called for the first resume seen after construction and for the first resume after each
     * timeout event, so once at the start of every session.
     */
    protected abstract void onFirstResumedActivity(ActivityResumedStatsEvent activityResumedStatsEvent);

    /**
     * Called when a show interval has had no resume for the timeout. The argument is a
     * LastActivityShowEvent, delivered on RxJava's computation scheduler because it comes from
     * Flowable.timer.
     */
    protected abstract void onLastShowedActivity(ActivityShowEvent activityShowEvent);

    /**
     * Called for a resume that follows a show interval in the same session; a resume whose latest
     * preceding item is a timeout event is filtered out, and so is a resume that comes before any
     * show.
     */
    protected abstract void onActivitiesSwitch(ActivitiesSwitchEvent switchEvent);

    /**
     * Called when a screen is activated that differs from the screen of the latest show interval.
     */
    protected abstract void onScreenSwitch(ScreensSwitchEvent switchEvent);

    /**
     * Called when a timeout event closes the current window, with every show interval since the
     * previous boundary; it therefore also runs on the timer's thread.
     */
    protected abstract void onSessionEnd(ActivitySession session);

    /**
     * Called for each listener event once at least one screen activation has been seen; earlier
     * listener events are dropped.
     */
    protected abstract void onClick(ClickEvent clickEvent);

    /**
     * Disposes this instance's set, so it stops only this instance.
     */
    public void destroy() {
        disposables.dispose();
    }
}
