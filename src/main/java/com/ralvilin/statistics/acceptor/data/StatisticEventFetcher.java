package com.ralvilin.statistics.acceptor.data;

import java.util.Iterator;

/**
 * Reads one aggregated event from a holder of type E.
 */
public interface StatisticEventFetcher<E> {

    String getEventName(E event);

    Iterator<String> getEventKeys(E event);

    String getEventKeyValue(E event, String key);

    int getCount(E event);

    int getFailures(E event);

    long getDurationTotal(E event);

    long getDurationMin(E event);

    long getDurationMax(E event);

    long getTimestamp(E event);
}
