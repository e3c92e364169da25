/*
 * A single callback for a wait that ran out; command, response and resource listeners inherit it.
 */
package com.ralvilin.net.client;

public interface ITimeoutHandler {

    void timeout();
}
