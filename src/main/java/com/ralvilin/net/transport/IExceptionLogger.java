/*
 * Logs either a throwable or a plain text message.
 */
package com.ralvilin.net.transport;

public interface IExceptionLogger {

    void log(Throwable e);

    void log(String message);
}
