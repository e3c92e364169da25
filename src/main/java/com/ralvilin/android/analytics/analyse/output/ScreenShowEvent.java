/*
 * Immutable pair of an activation and the following deactivation of the same screen, describing
 * how long it was shown.
 */
package com.ralvilin.android.analytics.analyse.output;

import com.ralvilin.android.analytics.source.event.ScreenActivationStatsEvent;
import com.ralvilin.android.analytics.source.event.ScreenDeactivationStatsEvent;

public class ScreenShowEvent {
    public final ScreenActivationStatsEvent activation;
    public final ScreenDeactivationStatsEvent deactivation;

    public ScreenShowEvent(ScreenActivationStatsEvent activation, ScreenDeactivationStatsEvent deactivation) {
        this.activation = activation;
        this.deactivation = deactivation;
    }

    /**
     * Example: activation.time 200 and deactivation.time 950 give 750, in the unit of those times.
     */
    public long getDuration() {
        return deactivation.time - activation.time;
    }

    @Override
    public String toString() {
        return "ScreenShowEvent{" +
                "activation=" + activation +
                ", deactivation=" + deactivation +
                '}';
    }
}
