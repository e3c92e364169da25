/*
 * Immutable record of a move between screens: the previous screen's full interval and the
 * activation of the different screen that followed it.
 */
package com.ralvilin.android.analytics.analyse.output;

import com.ralvilin.android.analytics.source.event.ScreenActivationStatsEvent;

public class ScreensSwitchEvent {
    public final ScreenShowEvent showed;
    public final ScreenActivationStatsEvent resumed;

    public ScreensSwitchEvent(ScreenShowEvent showed, ScreenActivationStatsEvent resumed) {
        this.showed = showed;
        this.resumed = resumed;
    }

    @Override
    public String toString() {
        return "ScreensSwitchEvent{" +
                "showed=" + showed +
                ", resumed=" + resumed +
                '}';
    }
}
