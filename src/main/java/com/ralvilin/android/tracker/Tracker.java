package com.ralvilin.android.tracker;

import java.util.Map;

/**
 * Collects action events and user properties, stores them and delivers them to the endpoint of
 * its configuration.
 */
public interface Tracker {

    void setUserId(String userId);

    void setUserProperty(String key, String value);

    void setUserProperties(Map<String, String> properties);

    void trackEvent(Map<String, Object> event);

    EventBuilder trackEvent(String key);

    void flush();

    TrackerConfiguration getConfiguration();

    void setServerTimeOffset(Long offset);

    Long getServerTimeOffset();
}
