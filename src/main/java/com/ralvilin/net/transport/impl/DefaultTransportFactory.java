/*
 * Supplies ITransport instances. One lazily created factory, guarded by the class lock in
 * getInstance, builds each transport as a new DefaultTransport over a new SocketConnection that
 * shares the given logger.
 */
package com.ralvilin.net.transport.impl;

import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ITransport;
import com.ralvilin.net.transport.ITransportFactory;

public class DefaultTransportFactory implements ITransportFactory {

    private static ITransportFactory instance;

    private DefaultTransportFactory() {}

    public static synchronized ITransportFactory getInstance() {
        if (instance == null) {
            instance = new DefaultTransportFactory();
        }
        return instance;
    }

    @Override
    public ITransport createTransport(IExceptionLogger logger) {
        return new DefaultTransport(new SocketConnection(logger), logger);
    }
}
