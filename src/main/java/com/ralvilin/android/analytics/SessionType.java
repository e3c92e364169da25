package com.ralvilin.android.analytics;

/**
 * How a session began; statsValue is what the clientAppOpened event sends as its type.
 */
public final class SessionType {
    public final String statsValue;

    public SessionType(String statsValue) {
        this.statsValue = statsValue;
    }
}
