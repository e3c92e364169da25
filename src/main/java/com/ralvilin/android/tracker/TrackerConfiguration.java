package com.ralvilin.android.tracker;

import java.net.URL;

/**
 * Delivery settings of a tracker. The endpoint can be changed while the tracker runs.
 */
public interface TrackerConfiguration {

    URL getEndpointUrl();

    void setEndpointUrl(URL endpointUrl);

    boolean isDryRunEnabled();

    int getLogLevel();

    int getEventMaxCount();

    /**
     * In seconds.
     */
    int getFlushInterval();

    int getFlushBatchSize();

    ErrorHandler getErrorHandler();
}
