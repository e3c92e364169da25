/*
 * Keeps a tracker's delivery settings exactly as passed to the constructor and returns them
 * unchanged. The endpoint is the only setting that can change afterwards, through setEndpointUrl.
 */
package com.ralvilin.android.tracker;

import java.net.URL;

/**
 * Configuration held in memory; the endpoint is volatile so a change reaches the delivery thread.
 */
public class DynamicTrackerConfiguration implements TrackerConfiguration {

    private volatile URL endpointUrl;
    private final boolean dryRunEnabled;
    private final int logLevel;
    private final int eventMaxCount;
    private final int flushInterval;
    private final int flushBatchSize;
    private final ErrorHandler errorHandler;

    /**
     * No value is checked: nulls and any numbers are stored as given.
     */
    public DynamicTrackerConfiguration(URL endpointUrl, boolean dryRunEnabled, int logLevel, int eventMaxCount,
                                       int flushInterval, int flushBatchSize, ErrorHandler errorHandler) {
        this.endpointUrl = endpointUrl;
        this.dryRunEnabled = dryRunEnabled;
        this.logLevel = logLevel;
        this.eventMaxCount = eventMaxCount;
        this.flushInterval = flushInterval;
        this.flushBatchSize = flushBatchSize;
        this.errorHandler = errorHandler;
    }

    /**
     * Returns whatever was last set, including null if the constructor or the setter got null.
     */
    @Override
    public URL getEndpointUrl() {
        return endpointUrl;
    }

    @Override
    public void setEndpointUrl(URL endpointUrl) {
        // A DeliveryTask keeps the URL it was built with, so a new endpoint reaches only what
        // reads getEndpointUrl after this call.
        this.endpointUrl = endpointUrl;
    }

    @Override
    public boolean isDryRunEnabled() {
        return dryRunEnabled;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public int getEventMaxCount() {
        return eventMaxCount;
    }

    @Override
    public int getFlushInterval() {
        return flushInterval;
    }

    @Override
    public int getFlushBatchSize() {
        return flushBatchSize;
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }
}
