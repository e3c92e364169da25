package com.ralvilin.android.tracker;

import com.ralvilin.android.tracker.impl.TrackerImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one action event with string attributes and an optional duration, and hands it to the
 * tracker on register().
 */
public class EventBuilder {

    public static final String FIELD_NAME = "name";
    public static final String FIELD_ATTRIBUTES = "attributes";
    public static final String FIELD_DURATION = "d";
    public static final String FIELD_TIMESTAMP = "t";

    private final Tracker tracker;
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private Long duration;

    public EventBuilder(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    public EventBuilder setAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public EventBuilder setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The timestamp is taken now, shifted by the tracker's server time offset.
     */
    public void register() {
        Map<String, Object> event = new HashMap<>();
        event.put(TrackerImpl.FIELD_EVENT_TYPE, TrackerImpl.EVENT_TYPE_ACTION);
        event.put(FIELD_NAME, name);
        event.put(FIELD_ATTRIBUTES, attributes);
        if (duration != null) {
            event.put(FIELD_DURATION, duration);
        }
        Long offset = tracker.getServerTimeOffset();
        event.put(FIELD_TIMESTAMP, System.currentTimeMillis() + (offset == null ? 0 : offset));
        tracker.trackEvent(event);
    }
}
