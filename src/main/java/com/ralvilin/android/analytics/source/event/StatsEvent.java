package com.ralvilin.android.analytics.source.event;

/**
 * A raw stats event, stamped with the wall-clock time it was made.
 */
public abstract class StatsEvent {
    public final long time = System.currentTimeMillis();
}
