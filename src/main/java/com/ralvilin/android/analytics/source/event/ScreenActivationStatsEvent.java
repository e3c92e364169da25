/*
 * The activation kind of screen event; only its class tells it apart.
 */
package com.ralvilin.android.analytics.source.event;

public class ScreenActivationStatsEvent extends ScreenStatsEvent {

    public ScreenActivationStatsEvent(String screen) {
        super(screen);
    }
}
