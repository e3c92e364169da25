/*
 * The deactivation kind of screen event; only its class tells it apart.
 */
package com.ralvilin.android.analytics.source.event;

public class ScreenDeactivationStatsEvent extends ScreenStatsEvent {

    public ScreenDeactivationStatsEvent(String screen) {
        super(screen);
    }
}
