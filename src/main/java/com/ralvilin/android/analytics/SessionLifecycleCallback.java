package com.ralvilin.android.analytics;

/**
 * Superseded by AnalyticsListener; kept in the configuration.
 */
@Deprecated
public interface SessionLifecycleCallback {
}
