/*
 * Delegates every TrackerConfiguration method to the wrapped configuration, so reads and endpoint
 * changes go straight through and this adapter keeps no copy of its own. The user id is held apart
 * from that configuration, in the given SharedPreferences under the "userId" key.
 */
package com.ralvilin.android.tracker.impl;

import android.content.SharedPreferences;

import com.ralvilin.android.tracker.ErrorHandler;
import com.ralvilin.android.tracker.TrackerConfiguration;

import java.net.URL;

/**
 * The tracker's view of its configuration, plus the user id kept in preferences.
 */
public class TrackerAdapter implements TrackerConfiguration {

    private static final String KEY_USER_ID = "userId";

    private final TrackerConfiguration configuration;
    private final SharedPreferences preferences;

    public TrackerAdapter(TrackerConfiguration configuration, SharedPreferences preferences) {
        this.configuration = configuration;
        this.preferences = preferences;
    }

    public String getUserId() {
        // Null until saveUserId has stored an id in these preferences.
        return preferences.getString(KEY_USER_ID, null);
    }

    void saveUserId(String userId) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getUserId sees the new id right away.
        preferences.edit().putString(KEY_USER_ID, userId).apply();
    }

    @Override
    public URL getEndpointUrl() {
        return configuration.getEndpointUrl();
    }

    @Override
    public void setEndpointUrl(URL endpointUrl) {
        configuration.setEndpointUrl(endpointUrl);
    }

    @Override
    public boolean isDryRunEnabled() {
        return configuration.isDryRunEnabled();
    }

    @Override
    public int getLogLevel() {
        return configuration.getLogLevel();
    }

    @Override
    public int getEventMaxCount() {
        return configuration.getEventMaxCount();
    }

    @Override
    public int getFlushInterval() {
        return configuration.getFlushInterval();
    }

    @Override
    public int getFlushBatchSize() {
        return configuration.getFlushBatchSize();
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return configuration.getErrorHandler();
    }
}
