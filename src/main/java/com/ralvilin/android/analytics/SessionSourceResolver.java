package com.ralvilin.android.analytics;

/**
 * Handed to AnalyticsListener.onSessionStart with the starting intent, for the listener to tell
 * where a session came from.
 */
public interface SessionSourceResolver {
}
