package com.ralvilin.net.client;

/**
 * Hears the chunks of one resource: index runs from 1 to total.
 */
public interface IResourceListener extends ITimeoutHandler {

    void chunkReceived(long total, long index, Object data);

    void error(long errorCode);
}
