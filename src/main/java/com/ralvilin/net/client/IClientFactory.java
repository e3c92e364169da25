/*
 * Builds an IClient from a key, a DefaultConfig, a client type, listeners, a logger and resource
 * server addresses.
 */
package com.ralvilin.net.client;

import com.ralvilin.net.client.impl.DefaultConfig;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;

public interface IClientFactory {

    IClient create(byte[] key, DefaultConfig config, IClientListener listener, short clientType,
            IExceptionLogger logger, IConnectorListener connectorListener, ISocketAddress[] resourceServers);
}
