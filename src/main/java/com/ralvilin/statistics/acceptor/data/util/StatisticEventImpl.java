/*
 * Holds one aggregated statistic: an event name, a map of key-value attributes, a count, a failure
 * count, and total, minimum and maximum durations with a timestamp. The shared stateless Fetcher
 * exposes these fields through StatisticEventFetcher. The validator and text builder use it to
 * read events without knowing this class, pairing each key with its value through a lookup.
 */
package com.ralvilin.statistics.acceptor.data.util;

import com.ralvilin.statistics.acceptor.data.StatisticEventFetcher;

import java.util.Iterator;
import java.util.Map;

public class StatisticEventImpl {

    public static final StatisticEventFetcher<StatisticEventImpl> FETCHER = new Fetcher();

    private final String eventName;
    /**
     * The Fetcher calls methods on this map directly, so a null map makes getEventKeys throw
     * NullPointerException instead of returning the null iterator that the validator and text
     * builder would skip.
     */
    private final Map<String, String> keys;
    /**
     * count and failures are ints; the validator and text builder widen them to long, and reject
     * or omit them when they are negative or zero.
     */
    private final int count;
    private final int failures;
    private final long durationTotal;
    private final long durationMin;
    private final long durationMax;
    /**
     * Readable through the getter and the Fetcher, but neither the validator nor the text builder
     * reads it.
     */
    private final long timestamp;

    public StatisticEventImpl(final String eventName, final Map<String, String> keys, final int count,
                              final int failures, final long durationTotal, final long durationMin,
                              final long durationMax, final long timestamp) {
        this.eventName = eventName;
        this.keys = keys;
        this.count = count;
        this.failures = failures;
        this.durationTotal = durationTotal;
        this.durationMin = durationMin;
        this.durationMax = durationMax;
        this.timestamp = timestamp;
    }


    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getKeys() {
        return keys;
    }

    public int getCount() {
        return count;
    }

    public int getFailures() {
        return failures;
    }

    public long getDurationTotal() {
        return durationTotal;
    }

    public long getDurationMin() {
        return durationMin;
    }

    public long getDurationMax() {
        return durationMax;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class Fetcher implements StatisticEventFetcher<StatisticEventImpl> {

        @Override
        public String getEventName(final StatisticEventImpl e) {
            return e.eventName;
        }

        @Override
        public Iterator<String> getEventKeys(final StatisticEventImpl e) {
            // Keys are returned without values; callers fetch each value with getEventKeyValue, so
            // a key mapped to null fails validation.
            return e.keys.keySet().iterator();
        }

        @Override
        public String getEventKeyValue(final StatisticEventImpl e, final String key) {
            return e.keys.get(key);
        }

        @Override
        public int getCount(final StatisticEventImpl e) {
            return e.count;
        }

        @Override
        public int getFailures(final StatisticEventImpl e) {
            return e.failures;
        }

        @Override
        public long getDurationTotal(final StatisticEventImpl e) {
            return e.durationTotal;
        }

        @Override
        public long getDurationMin(final StatisticEventImpl e) {
            return e.durationMin;
        }

        @Override
        public long getDurationMax(final StatisticEventImpl e) {
            return e.durationMax;
        }

        @Override
        public long getTimestamp(final StatisticEventImpl e) {
            return e.timestamp;
        }
    }

}
