package com.ralvilin.android.analytics.source;

import com.ralvilin.android.analytics.source.event.StatsEvent;

import io.reactivex.Flowable;

/**
 * The one stream of raw stats events: fire() puts an event in, the observable hands it on.
 */
public interface StatsEventObservableFactory {

    Flowable<StatsEvent> getStatsEventObservable();

    void fire(StatsEvent statsEvent);
}
