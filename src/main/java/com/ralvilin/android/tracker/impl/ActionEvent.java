/*
 * Reads the map that EventBuilder.register builds into fixed fields and fills gaps with defaults.
 * FETCHER exposes those fields to the statistic format that AcceptorReceiver serializes.
 */
package com.ralvilin.android.tracker.impl;

import com.ralvilin.android.tracker.EventBuilder;
import com.ralvilin.statistics.acceptor.data.StatisticEventFetcher;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * One tracked action, read from the map that EventBuilder registers. It counts once; its duration,
 * when given, is the total, minimum and maximum alike.
 */
class ActionEvent {

    static final StatisticEventFetcher<ActionEvent> FETCHER = new Fetcher();

    final String name;
    final Map<String, String> attributes;
    final long duration;
    final long timestamp;

    @SuppressWarnings("unchecked")
    ActionEvent(Map<String, Object> event) {
        name = (String) event.get(EventBuilder.FIELD_NAME);
        // This cast checks only that the value is a Map; its entries are not checked.
        Map<String, String> attrs = (Map<String, String>) event.get(EventBuilder.FIELD_ATTRIBUTES);
        // A missing attributes entry becomes an empty map, so getEventKeys still returns an
        // iterator.
        attributes = attrs != null ? attrs : Collections.<String, String>emptyMap();
        // If present, the value must be a Long: an Integer here throws ClassCastException, and
        // EventBuilder stores a Long.
        Long d = (Long) event.get(EventBuilder.FIELD_DURATION);
        // No duration gives 0, which the fetcher reports as the total, minimum and maximum.
        duration = d != null ? d : 0;
        Long t = (Long) event.get(EventBuilder.FIELD_TIMESTAMP);
        // A missing timestamp falls back to the device clock, without the server offset that
        // EventBuilder adds.
        timestamp = t != null ? t : System.currentTimeMillis();
    }

    private static class Fetcher implements StatisticEventFetcher<ActionEvent> {

        @Override
        public String getEventName(ActionEvent e) {
            return e.name;
        }

        @Override
        public Iterator<String> getEventKeys(ActionEvent e) {
            // Keys come in the map's own iteration order, and a HashMap from EventBuilder has no
            // fixed order.
            return e.attributes.keySet().iterator();
        }

        @Override
        public String getEventKeyValue(ActionEvent e, String key) {
            return e.attributes.get(key);
        }

        @Override
        public int getCount(ActionEvent e) {
            return 1;
        }

        @Override
        public int getFailures(ActionEvent e) {
            return 0;
        }

        @Override
        public long getDurationTotal(ActionEvent e) {
            return e.duration;
        }

        @Override
        public long getDurationMin(ActionEvent e) {
            return e.duration;
        }

        @Override
        public long getDurationMax(ActionEvent e) {
            return e.duration;
        }

        @Override
        public long getTimestamp(ActionEvent e) {
            return e.timestamp;
        }
    }
}
