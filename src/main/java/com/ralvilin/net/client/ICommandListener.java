/*
 * Receives a command code with its values, and inherits the timeout callback.
 */
package com.ralvilin.net.client;

public interface ICommandListener extends ITimeoutHandler {

    void commandReceived(Long command, Object[] data);
}
