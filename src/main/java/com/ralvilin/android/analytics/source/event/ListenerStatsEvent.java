/*
 * Carries the clicked element's tag plus the creation time from StatsEvent, and toString prints
 * both.
 */
package com.ralvilin.android.analytics.source.event;

/**
 * A click on a tagged element.
 */
public class ListenerStatsEvent extends StatsEvent {
    public final String elementTag;

    public ListenerStatsEvent(String elementTag) {
        this.elementTag = elementTag;
    }

    @Override
    public String toString() {
        return "ListenerStatsEvent{" + elementTag + ", time=" + time + '}';
    }
}
