/*
 * Base of the screen events: it holds the screen name, and the subclasses give the kind.
 */
package com.ralvilin.android.analytics.source.event;

/**
 * A step of a named screen (RalvilinAnalytics.setScreen).
 */
public abstract class ScreenStatsEvent extends StatsEvent {
    public final String screen;

    protected ScreenStatsEvent(String screen) {
        this.screen = screen;
    }

    @Override
    public String toString() {
        // Prints the subclass name, which is what tells the kinds apart.
        return getClass().getSimpleName() + "{" + screen + ", time=" + time + '}';
    }
}
