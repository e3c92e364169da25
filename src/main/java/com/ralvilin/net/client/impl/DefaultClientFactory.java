/*
 * A lazily created singleton factory; each create call builds a new DefaultClient wired with the
 * default transport, encryption and serialization factories.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientFactory;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.IConnectorListener;
import com.ralvilin.net.encryption.impl.DefaultEncryptionFactory;
import com.ralvilin.net.serialization.impl.DefaultSerializationFactory;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.DefaultTransportFactory;

public class DefaultClientFactory implements IClientFactory {
	private static IClientFactory instance;

	private DefaultClientFactory() {
	}

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized IClientFactory getInstance() {
		if (instance == null) {
			instance = new DefaultClientFactory();
		}
		return instance;
	}

	public IClient create(byte[] key, DefaultConfig config, IClientListener listener, short clientType,
			IExceptionLogger logger, IConnectorListener connectorListener, ISocketAddress[] resourceServers) {
		return new DefaultClient(DefaultTransportFactory.getInstance(), DefaultEncryptionFactory.getInstance(), DefaultSerializationFactory.getInstance(), config, key, listener, clientType, logger, connectorListener, resourceServers);
	}
}
