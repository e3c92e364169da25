package com.ralvilin.net.client;

/**
 * Hears the answer to one command: the reply, a server error code or a timeout.
 */
public interface IResponseListener extends ICommandListener {

    void error(long errorCode);
}
