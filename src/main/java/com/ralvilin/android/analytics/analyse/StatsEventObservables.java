/*
 * Static RxJava operators that ActivityStats chains into its analytics pipelines. Most of them
 * pair each event of one stream with the latest event of another through withLatestFrom, which
 * drops anything arriving before the other stream has emitted. They then keep or reject each pair
 * by comparing activity classes or screens. The timeout stream from lastShowedActivity is the
 * common boundary: it closes sessions in activitiesSession, marks new sessions in
 * switchActivities, restarts first-resume detection and stops screen switches across sessions.
 */
package com.ralvilin.android.analytics.analyse;

import android.util.Pair;

import com.ralvilin.android.analytics.analyse.output.ActivitiesSwitchEvent;
import com.ralvilin.android.analytics.analyse.output.ActivitySession;
import com.ralvilin.android.analytics.analyse.output.ActivityShowEvent;
import com.ralvilin.android.analytics.analyse.output.ClickEvent;
import com.ralvilin.android.analytics.analyse.output.LastActivityShowEvent;
import com.ralvilin.android.analytics.analyse.output.ScreenShowEvent;
import com.ralvilin.android.analytics.analyse.output.ScreensSwitchEvent;
import com.ralvilin.android.analytics.source.event.ActivityPausedStatsEvent;
import com.ralvilin.android.analytics.source.event.ActivityResumedStatsEvent;
import com.ralvilin.android.analytics.source.event.ListenerStatsEvent;
import com.ralvilin.android.analytics.source.event.ScreenActivationStatsEvent;
import com.ralvilin.android.analytics.source.event.ScreenDeactivationStatsEvent;
import com.ralvilin.android.analytics.source.event.StatsEvent;
import com.ralvilin.android.tracker.ErrorHandler;

import io.reactivex.BackpressureOverflowStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

final class StatsEventObservables {
    private StatsEventObservables() {
    }

    /**
     * Helper for filter the particular type of observable.
     *
     * @param eventObservable Source observer
     * @param eventClass      event class
     * @param <E>             event class type
     * @return observer with filtered type of emitted data
     */
    @SuppressWarnings("unchecked")
    static <E> Flowable<E> filter(Flowable<StatsEvent> eventObservable, final Class<E> eventClass) {
        // Java won't cast Flowable<StatsEvent> to Flowable<E> directly, hence the double cast; the
        // isInstance test lets only E instances through, so the items match the cast type at
        // runtime.
        return (Flowable<E>) (Flowable<?>) eventObservable.filter(new Predicate<StatsEvent>() {
            @Override
            public boolean test(StatsEvent statsEvent) {
                return eventClass.isInstance(statsEvent);
            }
        });
    }

    /**
     * Make events of intervals when application were shown
     *
     * @param resumed ActivityResumedStatsEvent stream
     * @param paused  ActivityPausedStatsEvent stream
     * @return Pairs of resumed and paused activities
     */
    static Flowable<ActivityShowEvent> showingActivity(Flowable<ActivityResumedStatsEvent> resumed, Flowable<ActivityPausedStatsEvent> paused) {
        // Each pause is paired with the latest resume; a pause that comes before any resume
        // produces nothing.
        return paused
                .withLatestFrom(resumed, new BiFunction<ActivityPausedStatsEvent, ActivityResumedStatsEvent, Pair<ActivityPausedStatsEvent, ActivityResumedStatsEvent>>() {
                    @Override
                    public Pair<ActivityPausedStatsEvent, ActivityResumedStatsEvent> apply(ActivityPausedStatsEvent pause, ActivityResumedStatsEvent resumed) {
                        return Pair.create(pause, resumed);
                    }
                })
                .flatMap(new Function<Pair<ActivityPausedStatsEvent, ActivityResumedStatsEvent>, Flowable<ActivityShowEvent>>() {
                    @Override
                    public Flowable<ActivityShowEvent> apply(Pair<ActivityPausedStatsEvent, ActivityResumedStatsEvent> pair) {
                        // Keeps the pair only when both name the same activity class. Example:
                        // resume A, resume B, pause A pairs pause A with resume B, so no interval
                        // is emitted for A.
                        if (pair.first.activityClass.equals(pair.second.activityClass)) {
                            return Flowable.just(new ActivityShowEvent(pair.second, pair.first));
                        } else {
                            return Flowable.empty();
                        }
                    }
                });
    }

    /**
     * Make 'last showed activity' event when no other activity appeared on specified time
     *
     * @param showing       show event stream
     * @param resumed       ActivityResumedStatsEvent stream
     * @param timeout       delay
     * @param delayTimeUnit delay time unit
     * @return 'last showed activity' event
     */
    static Flowable<LastActivityShowEvent> lastShowedActivity(final Flowable<ActivityShowEvent> showing, final Flowable<ActivityResumedStatsEvent> resumed, final long timeout, final TimeUnit delayTimeUnit) {
        // Each show interval starts its own timer, and flatMap keeps earlier timers running, so
        // several can be pending at once.
        return showing.flatMap(new Function<ActivityShowEvent, Flowable<LastActivityShowEvent>>() {
            @Override
            public Flowable<LastActivityShowEvent> apply(final ActivityShowEvent showEvent) {
                // takeUntil cancels this timer on the first resume received after the show event,
                // so a timeout event fires only when nothing resumes for the whole timeout.
                // Example with 30 seconds: pause at t then resume at t+5 cancels it; no resume
                // until t+30 emits one timeout event.
                return Flowable.timer(timeout, delayTimeUnit)
                        .takeUntil(resumed)
                        .map(new Function<Long, LastActivityShowEvent>() {
                            @Override
                            public LastActivityShowEvent apply(Long aLong) {
                                return new LastActivityShowEvent(showEvent);
                            }
                        });
            }
        });
    }

    /**
     * Emits the first resume seen after subscription, then, for every timeout event, the next
     * resume after it; firstElement completes after one item, so each branch yields at most one
     * event.
     */
    static Flowable<ActivityResumedStatsEvent> firstResumedActivity(final Flowable<ActivityResumedStatsEvent> resumed, Flowable<LastActivityShowEvent> lastShowed) {
        return resumed.firstElement()
                .toFlowable()
                .mergeWith(
                        lastShowed
                                .flatMap(new Function<LastActivityShowEvent, Flowable<ActivityResumedStatsEvent>>() {
                                    @Override
                                    public Flowable<ActivityResumedStatsEvent> apply(LastActivityShowEvent lastActivityShowEvent) {
                                        return resumed.firstElement().toFlowable();
                                    }
                                })
                );
    }

    /**
     * Make event of switched activities in application flow.
     * Switches that start a new session (after a 'last showed activity' event) are not emitted.
     *
     * @param showing     show event stream
     * @param lastShowed  'last showed activity' event stream
     * @param resumedEvts ActivityResumedStatsEvent stream
     * @return event of switched activities
     */
    static Flowable<ActivitiesSwitchEvent> switchActivities(final Flowable<ActivityShowEvent> showing, final Flowable<LastActivityShowEvent> lastShowed, final Flowable<ActivityResumedStatsEvent> resumedEvts) {
        // Each resume is paired with whichever came last, a show interval or a timeout event, and
        // the flag passed is true when it was a timeout event; a resume before either has emitted
        // is dropped.
        Flowable<ActivitiesSwitchEvent> switchActivitiesObservable = resumedEvts
                .withLatestFrom(showing.mergeWith(lastShowed), new BiFunction<ActivityResumedStatsEvent, ActivityShowEvent, ActivitiesSwitchEvent>() {
                    @Override
                    public ActivitiesSwitchEvent apply(ActivityResumedStatsEvent resumed, ActivityShowEvent showed) {
                        return new ActivitiesSwitchEvent(showed, resumed, showed instanceof LastActivityShowEvent);
                    }
                });
        return switchActivitiesObservable
                .filter(new Predicate<ActivitiesSwitchEvent>() {
                    @Override
                    public boolean test(ActivitiesSwitchEvent event) {
                        return !event.newSession;
                    }
                });
    }

    /**
     * Make events of intervals when screens were shown
     *
     * @param activations   ScreenActivationEvent stream
     * @param deactivations ScreenDeactivationEvent stream
     * @return stream with pairs of shown screens
     */
    static Flowable<ScreenShowEvent> showingScreen(final Flowable<ScreenActivationStatsEvent> activations, final Flowable<ScreenDeactivationStatsEvent> deactivations) {
        // Each deactivation is paired with the latest activation; deactivations before any
        // activation are dropped.
        return deactivations.withLatestFrom(activations, new BiFunction<ScreenDeactivationStatsEvent, ScreenActivationStatsEvent, Pair<ScreenDeactivationStatsEvent, ScreenActivationStatsEvent>>() {
            @Override
            public Pair<ScreenDeactivationStatsEvent, ScreenActivationStatsEvent> apply(ScreenDeactivationStatsEvent screenPause, ScreenActivationStatsEvent screenResume) {
                return Pair.create(screenPause, screenResume);
            }
        })
                .flatMap(new Function<Pair<ScreenDeactivationStatsEvent, ScreenActivationStatsEvent>, Flowable<ScreenShowEvent>>() {
                    @Override
                    public Flowable<ScreenShowEvent> apply(Pair<ScreenDeactivationStatsEvent, ScreenActivationStatsEvent> pair) {
                        // Only a deactivation of the screen that was last activated yields an
                        // interval; if another screen was activated in between, the deactivation
                        // is ignored.
                        if (pair.second.screen.equals(pair.first.screen)) {
                            return Flowable.just(new ScreenShowEvent(pair.second, pair.first));
                        } else {
                            return Flowable.empty();
                        }
                    }
                });
    }

    /**
     * Make screen switch events
     *
     * @param showedScreens pairs of activated/deactivated events
     * @param lastShowed    'last showed activity' event stream
     * @param activations   ScreenActivationEvent stream
     * @return screen switch events stream
     */
    static Flowable<ScreensSwitchEvent> switchScreens(final Flowable<ScreenShowEvent> showedScreens, final Flowable<LastActivityShowEvent> lastShowed, final Flowable<ScreenActivationStatsEvent> activations) {
        // Each activation takes whichever came last, a screen interval or a timeout event;
        // activations before either has emitted are dropped.
        return activations.withLatestFrom(
                Flowable.merge(showedScreens, lastShowed), //first screen;
                new BiFunction<ScreenActivationStatsEvent, Object, Pair<ScreenActivationStatsEvent, Object>>() {
                    @Override
                    public Pair<ScreenActivationStatsEvent, Object> apply(ScreenActivationStatsEvent resumedScreen, Object showEvent) {
                        return Pair.create(resumedScreen, showEvent);
                    }
                })
                .flatMap(new Function<Pair<ScreenActivationStatsEvent, Object>, Flowable<ScreensSwitchEvent>>() {
                    @Override
                    public Flowable<ScreensSwitchEvent> apply(Pair<ScreenActivationStatsEvent, Object> pair) {
                        // A timeout event as the latest item yields nothing, so the first screen
                        // of a new session is not reported as a switch. Example: after an interval
                        // for screen X, activating X again gives no event, while activating Y
                        // gives a switch from X to Y.
                        if (pair.second instanceof ScreenShowEvent) {
                            if (!pair.first.screen.equals(((ScreenShowEvent) pair.second).deactivation.screen)) {
                                return Flowable.just(new ScreensSwitchEvent((ScreenShowEvent) pair.second, pair.first));
                            }
                        }
                        return Flowable.empty();
                    }
                });
    }

    /**
     * Events of application session (session is time when application is active)
     *
     * @param showing    show event stream
     * @param lastShowed 'last showed activity' event stream
     * @param handler    error handler {@link com.ralvilin.android.tracker.ErrorHandler}
     * @return activity session event stream
     */
    static Flowable<ActivitySession> activitiesSession(Flowable<ActivityShowEvent> showing, Flowable<LastActivityShowEvent> lastShowed, final ErrorHandler handler) {
        // window(lastShowed) opens a window at subscription and a new one at each timeout event,
        // closing the previous one, so each window holds the show intervals of one session.
        return showing.window(lastShowed)
                .flatMap(new Function<Flowable<ActivityShowEvent>, Flowable<ActivitySession>>() {
                    @Override
                    public Flowable<ActivitySession> apply(Flowable<ActivityShowEvent> activityShowEventFlowable) {
                        // apply runs once per window, so each session gets a fresh ActivitySession
                        // seed; reduce emits it only when the window completes, and an empty
                        // window emits the untouched seed.
                        return activityShowEventFlowable
                                .onBackpressureBuffer(1000, new Action() {
                                    @Override
                                    public void run() {
                                        if (handler != null) {
                                            handler.onError(new IllegalArgumentException("Drop event @ activity session"));
                                        }
                                    }
                                }, BackpressureOverflowStrategy.DROP_OLDEST)
                                .reduce(
                                        new ActivitySession(),
                                        new BiFunction<ActivitySession, ActivityShowEvent, ActivitySession>() {
                                            @Override
                                            public ActivitySession apply(ActivitySession session, ActivityShowEvent showEvent) {
                                                // The same session object is changed and returned
                                                // for each interval, in arrival order.
                                                session.consume(showEvent);
                                                return session;
                                            }
                                        }
                                )
                                .toFlowable();
                    }
                });
    }

    /**
     * Mapper for ListenerStatsEvent
     *
     * @param screens   screen activation events
     * @param listeners ListenerStatsEvent stream
     * @return ClickEvents
     */
    static Flowable<ClickEvent> clickListener(final Flowable<ScreenActivationStatsEvent> screens, final Flowable<ListenerStatsEvent> listeners) {
        // Each listener event is tagged with the most recently activated screen, even if that
        // screen has since been deactivated; events before any activation are dropped.
        return listeners.withLatestFrom(screens, new BiFunction<ListenerStatsEvent, ScreenActivationStatsEvent, ClickEvent>() {
            @Override
            public ClickEvent apply(ListenerStatsEvent listenerStatsEvent, ScreenActivationStatsEvent screenActivationStatsEvent) {
                return new ClickEvent(listenerStatsEvent, screenActivationStatsEvent);
            }
        });
    }
}
