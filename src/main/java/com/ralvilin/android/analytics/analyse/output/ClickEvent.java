/*
 * Immutable record of one listener event together with the screen activation that was latest when
 * it arrived.
 */
package com.ralvilin.android.analytics.analyse.output;

import com.ralvilin.android.analytics.source.event.ListenerStatsEvent;
import com.ralvilin.android.analytics.source.event.ScreenActivationStatsEvent;

public class ClickEvent {
    public final ListenerStatsEvent listener;
    /**
     * The latest activation at click time, not necessarily a screen still active then.
     */
    public final ScreenActivationStatsEvent screen;

    public ClickEvent(ListenerStatsEvent listener, ScreenActivationStatsEvent screen) {
        this.listener = listener;
        this.screen = screen;
    }

    @Override
    public String toString() {
        return "ClickEvent{" +
                "listener=" + listener +
                ", screen=" + screen +
                '}';
    }
}
