/*
 * Creates an ITransport and hands it the logger for its exceptions.
 */
package com.ralvilin.net.transport;

public interface ITransportFactory {

    ITransport createTransport(IExceptionLogger logger);
}
