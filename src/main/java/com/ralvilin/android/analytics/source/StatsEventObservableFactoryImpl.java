package com.ralvilin.android.analytics.source;

import com.ralvilin.android.analytics.source.event.StatsEvent;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Events fired before anyone subscribes are not kept. Firing from several threads is serialized.
 */
public class StatsEventObservableFactoryImpl implements StatsEventObservableFactory {

    private final FlowableProcessor<StatsEvent> events = PublishProcessor.<StatsEvent>create().toSerialized();

    @Override
    public Flowable<StatsEvent> getStatsEventObservable() {
        return events.onBackpressureBuffer();
    }

    @Override
    public void fire(StatsEvent statsEvent) {
        events.onNext(statsEvent);
    }
}
