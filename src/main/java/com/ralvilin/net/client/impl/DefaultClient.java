/*
 * Builds one primary and one resource Connector, each with its own transport, encryption and
 * serialization. It exposes them through the client API: commands go to the primary, and
 * getResource goes to the resource connector. One timer thread runs checkTimeouts on both
 * connectors every second. The shared config, statistics, key, token and listener registry all
 * live here. connectResource lets the connectors switch the resource connector's target addresses.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IConfig;
import com.ralvilin.net.client.IConnectorListener;
import com.ralvilin.net.client.IResourceListener;
import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.net.client.IStatManager;
import com.ralvilin.net.encryption.IEncryptionFactory;
import com.ralvilin.net.serialization.ISerializationFactory;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.ITransport;
import com.ralvilin.net.transport.ITransportFactory;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.IMap;
import com.ralvilin.util.Iterator;
import com.ralvilin.util.MapWrapper;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

class DefaultClient implements IClient {
	/**
	 * ZERO is the keep-alive command id and is tested for in ResourceConnector; ONE is the command
	 * id getResource sends.
	 */
	static final Long ZERO = new Long(0);
	static final Long ONE = new Long(1);

	final DefaultConfig config;
	final IClientListener listener;
	final IConnectorListener connectorListener;
	final IExceptionLogger logger;
	final ISocketAddress[] resourceServers;

	final IStatManager statManager;

	/**
	 * Handed to every HandshakeState that Connector.createState builds.
	 */
	final byte[] key;

	/**
	 * Maps a command id to an ICommandListener collection; access is synchronized on this map.
	 */
	final IMap commandListeners;

	final public short clientType;

	final Connector[] connectors = new Connector[2];

	/**
	 * A single timer thread, which also runs ResourceReconnectionTask when connect version 1 is
	 * set.
	 */
	final Timer deliveryTimer = new Timer("Delivery timer");

	/**
	 * Read by ResourceConnector.getToken; the primary takes its token from config.
	 */
	volatile int token;

	DefaultClient(ITransportFactory transportFactory, IEncryptionFactory encryptionFactory,
			ISerializationFactory serializationFactory, DefaultConfig config, byte[] key,
			IClientListener listener, short clientType, IExceptionLogger logger,
			IConnectorListener connectorListener, ISocketAddress[] resourceServers) {
		this.clientType = clientType;
		this.listener = listener;
		this.connectorListener = connectorListener;
		this.logger = logger;
		this.resourceServers = resourceServers;
		this.config = config;
		connectors[Connector.PRIMARY] = new Connector(this, Connector.PRIMARY, transportFactory
				.createTransport(logger), encryptionFactory.createEncryption(), serializationFactory.createSerialization());

		// config must already be assigned here, because the ResourceConnector constructor reads it
		// and may schedule on deliveryTimer.
		connectors[Connector.RESOURCE] = new ResourceConnector(this, transportFactory
				.createTransport(logger), encryptionFactory.createEncryption(), serializationFactory.createSerialization());
		statManager = new DefaultStatManager(this);
		this.key = key;

		commandListeners = new MapWrapper();

		// First run after 1 s, then every second. A connector that throws is reported and does not
		// stop the other connector's check.
		deliveryTimer.schedule(new TimerTask() {
			public void run() {
				for (int i = 0; i < connectors.length; i++) {
					try {
						connectors[i].checkTimeouts();
					} catch (Throwable th) {						
						reportError(listener, th);
					}
				}
			}
		}, 1000, 1000);
	}

	public void connect(ISocketAddress remote) throws IOException {
		connectors[Connector.PRIMARY].connect(remote);
	}

	public byte getConnectorState(byte connectorType) {
		// connectorType must be PRIMARY or RESOURCE; any other value throws
		// ArrayIndexOutOfBoundsException.
		return getState(connectors[connectorType]);
	}

	static byte getState(Connector c) {
		ConnectorState cs = c.state;
		return (cs == null) ? 0 : cs.code;
	}

	void connectResource(ISocketAddress[] addresses) {
		// Null passes through unchanged, and setAddresses(null) drops the resource connection.
		ResourceConnector rc = (ResourceConnector) connectors[Connector.RESOURCE];
		// An empty list from the handshake falls back to the configured resource servers.
		rc.setAddresses(addresses != null && addresses.length == 0 ? resourceServers : addresses);
	}

	public void disconnect() throws IOException {
		// Only the primary transport is closed here; the resource connection is dropped by
		// Connector.changeState when the primary leaves the connected state.
		connectors[Connector.PRIMARY].transport.disconnect();
	}

	/**
	 * Listeners accumulate per command id until removed one by one or by id.
	 */
	public void addCommandListener(final Long id, final ICommandListener listener) {
		synchronized (commandListeners) {
			ICollection c = (ICollection) commandListeners.get(id);
			if (c == null) {
				c = new CollectionWrapper();
				commandListeners.put(id, c);
			}
			c.add(listener);
		}
	}

	public void removeCommandListener(ICommandListener listener) {
		synchronized (commandListeners) {
			// Collections that become empty stay in the map; notifyListeners treats an empty
			// collection like a missing one.
			for (Iterator it = commandListeners.iterator2(); it.hasNext();) {
				((ICollection) commandListeners.get(it.next())).remove(listener);
			}
		}
	}

	public void removeCommandListener(Long id) {
		synchronized (commandListeners) {
			commandListeners.remove(id);
		}
	}

	public void sendCommand(Long id, Object[] args) throws IOException {
		sendCommand(id, args, null);
	}

	public void sendCommand(Long id, Object[] args, IResponseListener listener) throws IOException {
		// The default timeout comes from "primary.timeout" in config, or 30000.
		sendCommand(id, args, listener, connectors[Connector.PRIMARY].getTimeout());
	}

	public void sendCommand(Long id, Object[] args, IResponseListener listener, long timeout) throws IOException {
		connectors[Connector.PRIMARY].sendCommand(id, args, listener, timeout);
	}

	/**
	 * Sent as command ONE with {url, method}. Each reply must hold two Longs followed by a
	 * payload, which are passed to chunkReceived. The callback can fire several times while
	 * ResourceConnector keeps the record alive.
	 */
	public void getResource(String url, final String method, final IResourceListener listener) throws IOException {
		Connector c = connectors[Connector.RESOURCE];
        c.sendCommand(ONE, new Object[] {url, method }, new IResponseListener() {
			public void commandReceived(Long command, Object[] response) {
                listener.chunkReceived(((Long) response[0]).longValue(), 
                        ((Long) response[1]).longValue(),
                        response[2]);
			}

			public void timeout() {
				listener.timeout();
			}
            
            public void error(long error) {
                listener.error(error);
            }
        }, c.getTimeout());
	}

	public IConfig getConfig() {
		return config;
	}

	public IStatManager getStatManager() {
		return statManager;
	}

	public void dispose() {
		// The timer is cancelled first so no timeout check runs during teardown.
		deliveryTimer.cancel();
		statManager.registerSuccess(connectors[Connector.PRIMARY].connectionContext, "session");
		statManager.flush();
		for (int i = 0; i < connectors.length; i++) {
			ITransport transport = connectors[i].transport;
			// IOExceptions are ignored so that both transports get a disconnect attempt.
			if (transport.isConnected()) {
				try {
					transport.disconnect();
				} catch (IOException e) {
				}
			}
		}
	}

	int readIntConfig(String key, int defaultValue) {
		// A missing or unparsable value gives the default, so "abc" returns defaultValue.
		String value = config.getValue(key);
		if (value != null) {
			try {
				return Integer.parseInt(value);
			} catch (Throwable th) {
			}
		}
		return defaultValue;
	}

	void notifyListeners(Long command, Object[] response) {
		// The client listener gets every command before the listeners registered for that id.
		invokeListener(listener, command, response);

		// a copy taken under the lock: a listener that another thread adds meanwhile would break the loop, and the push be lost
		Object[] listeners;
		synchronized (commandListeners) {
			ICollection c = (ICollection) commandListeners.get(command);
			if (c == null || c.isEmpty()) {
				return;
			}
			listeners = c.toArray();
		}
		for (Object l : listeners) {
			invokeListener((ICommandListener) l, command, response);
		}
	}

	void invokeListener(ICommandListener listener, Long command, Object[] response) {
		if (listener != null) {
			try {
				listener.commandReceived(command, response);
			} catch (Throwable th) {
				// Listener exceptions are logged so the remaining listeners still run.
				logger.log(th);
			}
		}
	}

	void reportError(IClientListener listener, Throwable th) {
		if (listener != null) {
			try {
				listener.errorOccurred(th);
			} catch (Throwable thex) {
				// If the error listener itself throws, the original error is logged.
				logger.log(th);
			}
		}
	}

	String errorName(Long error) {
		switch (error.intValue()) {
			case 0:
				return "InternalError";
			case 1:
				return "FinderError";
			case 2:
				return "FormatError";
			case 3:
				return "FormatError";
			default:
				// Any code other than 0 to 3 gives an empty name.
				return "";
		}
	}

}
