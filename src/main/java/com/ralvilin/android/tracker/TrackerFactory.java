package com.ralvilin.android.tracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralvilin.android.tracker.impl.TrackerAdapter;
import com.ralvilin.android.tracker.impl.TrackerImpl;

import java.util.UUID;

/**
 * Creates a tracker for an api key. The client id is made once and kept in the application's
 * preferences, as is the last user id.
 */
public final class TrackerFactory {

    private static final String KEY_CLIENT_ID = "clientId";

    private TrackerFactory() {
    }

    public static Tracker create(Application application, String apiKey, TrackerConfiguration configuration) {
        SharedPreferences preferences = application.getSharedPreferences("rlt_tracker_" + apiKey, Context.MODE_PRIVATE);
        String clientId = preferences.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        TrackerAdapter adapter = new TrackerAdapter(configuration, preferences);
        return new TrackerImpl(application, apiKey, clientId, adapter.getUserId(), adapter);
    }
}
