package com.ralvilin.android.tracker;

/**
 * Receives the tracker's and the analytics streams' failures instead of the log.
 */
public interface ErrorHandler {

    void onError(Throwable error);
}
