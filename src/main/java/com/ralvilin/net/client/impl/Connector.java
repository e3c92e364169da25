/*
 * Runs one client connection as a small state machine: no state (code 0, disconnected), a
 * handshake state (code 1) and a connected state (code 2). Commands are framed as [command id,
 * sequence number, args...], then serialized, encrypted and sent. Each command leaves a
 * DeliveryRecord in pendingRecords, keyed by its sequence number. handleResponse resolves a record
 * when its reply arrives, and checkTimeouts fails it once its deadline passes. The transport calls
 * back into this object: received data goes to the current state, and a disconnect switches to
 * state 0, which fails every pending record.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.net.client.IStatManager;
import com.ralvilin.net.client.ITimeoutHandler;
import com.ralvilin.net.encryption.IEncryption;
import com.ralvilin.net.serialization.ISerialization;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.ITransport;
import com.ralvilin.net.transport.ITransportListener;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.IMap;
import com.ralvilin.util.Iterator;
import com.ralvilin.util.MapWrapper;

import java.io.IOException;

class Connector implements IResponseListener, ITransportListener {
	/**
	 * Indices into DefaultClient.connectors, also passed to listener.stateChanged to say which
	 * connector changed.
	 */
	public static final byte PRIMARY = 0;
	public static final byte RESOURCE = 1;

	final DefaultClient client;
	final ITransport transport;

	final IEncryption encryption;
	final ISerialization serialization;

	/**
	 * Maps a sequence number (Long) to its DeliveryRecord; every change to it is made while
	 * synchronized on the map itself.
	 */
	final IMap pendingRecords = new MapWrapper(1);

	volatile long nextCommandId;

	IStatManager.IStatContext connectionContext;

	/**
	 * Null means disconnected (code 0); createState builds the objects for codes 1 and 2.
	 */
	ConnectorState state;
	final byte index;

	Connector(DefaultClient client, byte index, ITransport transport,
			IEncryption encryption, ISerialization serialization) {
		this.client = client;
		this.nextCommandId = 0;
		this.state = null;
		connectionContext = null;
		this.index = index;
		this.transport = transport;
		this.encryption = encryption;
		this.serialization = serialization;
		// Routes the transport's onReceive and onDisconnected callbacks to this connector.
		this.transport.setListener(this);
	}

	/**
	 * Controls the statistics and connector-listener branch in changeState and the latency context
	 * picked by DeliveryRecord; ResourceConnector returns false.
	 */
	boolean isPrimary() {
		return true;
	}

	void connect(ISocketAddress remote) throws IOException {
		// Uses "connect.timeout" from config, default 20000. If the transport throws, the state is
		// left unchanged; on success the handshake state is entered.
		transport.connect(remote, client.readIntConfig("connect.timeout", 20000));
		changeState(1);
	}

	/**
	 * Synchronized so concurrent senders never get the same sequence number; the post-increment
	 * makes the first number 0.
	 */
	private final synchronized Long nextId() {
		return new Long(nextCommandId++);
	}

	int getStateCode() {
		// Reads the field once into a local, so a concurrent changeState cannot null it between
		// the check and the read.
		ConnectorState s = state;
		return (s == null) ? 0 : s.code;
	}

	int getTimeout() {
		return client.readIntConfig("primary.timeout", 30000);
	}

	void sendCommand(Long id, Object[] args, IResponseListener listener, long timeout) throws IOException {
		if (getStateCode() != 2) {
			throw new IOException("Client isn't connected");
		}
		// Example: args {a, b} becomes {id, 7, a, b} when 7 is the next sequence number, and 7 is
		// also the key the reply is matched by.
		Object[] _args = new Object[args.length + 2];
		_args[0] = id;
		_args[1] = nextId();
		System.arraycopy(args, 0, _args, 2, args.length);
		IStatManager.IStatContext context = client.statManager.getContext("stat.serialization");
		byte[] data;
		try {
			data = serialization.pack(_args);
		} catch (Exception e) {
			StringBuffer sb = new StringBuffer();
			// Dumps the caller's args, not the framed array, so the message leaves out the
			// sequence number.
			appendArg(sb, args);
			throw new IOException("Failed to pack data for command " + id + " with data: " + sb.toString(), e);
		}
		client.statManager.registerSuccess(context, "pack");

		IStatManager.IStatContext econtext = client.statManager.getContext("stat.encryption");
		data = encryption.encode(data);
		client.statManager.registerSuccess(econtext, "encode."  + encryption.getName());
		// Stored before sending, since the answer may come back before send returns.
		synchronized (pendingRecords) {
			pendingRecords.put(_args[1], new DeliveryRecord(client, this,
					listener, timeout));
		}		
		// If send throws, the record stays in pendingRecords until checkTimeouts expires it or
		// failPending clears it.
		transport.send(data);
	}

	/**
	 * Formats recursively. A long[] becomes "long[1,2]", and other arrays are prefixed with their
	 * element type name, so {1L, long[]{2,3}} gives "Object[1,long[2,3]]". An empty array gives
	 * "long[]" because the trailing comma is removed only when the array has elements.
	 */
	private void appendArg(StringBuffer sb, Object arg) {
		if (arg == null) {
			sb.append("null");
			return;
		}
		if (arg instanceof long[]) {
			sb.append("long[");
			long[] array = (long[]) arg;
			for (int i = 0, len = array.length; i < len; i++) {
				sb.append(String.valueOf(array[i])).append(",");
			}
			if (array.length > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append("]");
			return;
		}
		if (arg instanceof Object[]) {
			Object[] args = (Object[]) arg;
			sb.append(arg.getClass().getSimpleName().replace("[]", "")).append("[");
			for (int i = 0, len = args.length; i < len; i++) {
				appendArg(sb, args[i]);
				sb.append(",");
			}
			if (args.length > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append("]");
			return;
		}
		sb.append(arg);
	}

	void changeState(int newState) {
		if (isPrimary()) {
			switch (newState) {
				case 0:
					// On disconnect, the state being left decides the report: leaving the
					// handshake counts as a handshake failure and calls onError, while leaving the
					// connected state counts as a session and reports its length from
					// state.created.
					if (state != null) {
						switch (state.code) {
							case 1:
								client.statManager.registerFailure(connectionContext, "handshake");
								if (client.connectorListener != null) client.connectorListener.onError();
								break;
							case 2:
								client.statManager.registerSuccess(connectionContext, "session");
								if (client.connectorListener != null) client.connectorListener.onDisconnected(System.currentTimeMillis() - state.created);
								break;
						}
					}
					// Starts a fresh connection context for the next attempt.
					connectionContext = client.statManager.getContext("stat.connection");
					break;
				case 1:
					client.statManager.registerSuccess(client.statManager.getContext("stat.connection"), "handshake");
					connectionContext = client.statManager.getContext("stat.connection");
					break;
				case 2:
					client.statManager.registerSuccess(connectionContext, "connect");
					if (client.connectorListener != null) client.connectorListener.onConnected();
					break;
			}
		}
		// The state is replaced before failPending, so pending records are failed only on the
		// switch to 0; the handshake and connected states keep them.
		state = createState(newState);
		failPending();
		if (client.listener != null) {
			client.listener.stateChanged(index, newState);
		}

		if (newState != 2) {
			// Whenever the primary is not connected, setAddresses(null) drops the resource
			// connection, and tryConnect does nothing without addresses. ResourceConnector
			// overrides changeState, so only the primary reaches this line.
			client.connectResource((ISocketAddress[]) null);
		}

		if (state != null) {
			try {
				// Errors from enter are reported to the client listener instead of thrown, so the
				// transition still counts as done.
				state.enter();
			} catch (Throwable th) {
				client.reportError(client.listener, th);
			}
		}
	}

	/**
	 * Runs only when disconnected. Each pending listener gets timeout, with errors swallowed so
	 * every listener is told, and then the map is emptied.
	 */
	final void failPending() {
		if (state == null) {
			synchronized (pendingRecords) {
				for (Iterator it = pendingRecords.iterator2(); it.hasNext();) {
					try {
						Long id = (Long) it.next();
						DeliveryRecord dr = (DeliveryRecord) pendingRecords.get(id);
						if (dr != null && dr.listener != null) {
							dr.listener.timeout();
						}
					} catch (Throwable th) {
					}
				}
				// Cleared after the loop, so each listener is told before the records are dropped.
				pendingRecords.clear();
			}
		}
	}

	/**
	 * A code other than 0, 1 or 2 throws here. In changeState that happens after the primary's
	 * statistics calls but before the state is replaced.
	 */
	final ConnectorState createState(int newState) {
		switch (newState) {
			case 0:
				return null;
			case 1:
				return new HandshakeState(client, this, client.key, getToken());
			case 2:
				return new ConnectedState(client, this);
		}
		throw new IllegalArgumentException("Wrong state : " + newState);
	}

	protected int getToken() {
		return client.config.getToken();
	}

	public void onReceive(byte[] data) {
		try {
			// Data that arrives while disconnected becomes an IllegalStateException, which is
			// logged and reported like any error from a state.
			if (state == null) {
				throw new IllegalStateException();
			}
			state.onReceive(data);
		} catch (Throwable th) {
			client.logger.log(th);
			client.reportError(client.listener, th);
		}
	}

	public void onDisconnected() {
		changeState(0);
	}

    void handleResponse(Long response, Long request, Long error, Object[] reply) {
		DeliveryRecord dr;
		synchronized (pendingRecords) {
			// The record is removed under the lock before the callback, so each request is
			// answered at most once; a late reply after a timeout finds nothing.
			dr = (DeliveryRecord) pendingRecords.remove(request);
		}
		if (dr != null) {
			if (dr.listener != null) {
				try {
                    if (error != null) {
                        dr.listener.error(error.longValue());
                        // Errors are logged with the name from errorName, except when response
                        // equals 154.
                        if (!response.equals(154L)) {
                            client.logger.log(String.format("command %d error %s", response, client.errorName(error)));                            
                        }
                    } else {
                        dr.listener.commandReceived(response, reply);
                    }
				} catch (Throwable th) {
					client.logger.log(th);
				}
			}
			// Latency is recorded even if the listener is null, throws or got an error.
			client.statManager.registerSuccess(dr.latencyContext, "response");
		}
	}
    
    /**
     * This connector is the listener for its own keep-alive ping, so the ping's reply and error
     * are ignored.
     */
    public void commandReceived(Long command, Object[] response) {
        
    }
    
    public void error(long error) {
        
    }

	/**
	 * A keep-alive ping that gets no reply closes the transport.
	 */
	public void timeout() {
		try {
			transport.disconnect();
		} catch (Throwable th) {
		}
	}

	/**
	 * Called about once a second by DefaultClient's delivery timer.
	 */
	void checkTimeouts() {
		if (!pendingRecords.isEmpty()) {
			ICollection expired = new CollectionWrapper();
			synchronized (pendingRecords) {
				// Expired keys are removed after the loop so the map is not changed while it is
				// being iterated. Listeners are called after the lock is released, so a slow or
				// re-entrant listener cannot block senders.
				ICollection deads = new CollectionWrapper();
				for (Iterator it = pendingRecords.iterator2(); it.hasNext();) {
					Object key = it.next();
					DeliveryRecord r = (DeliveryRecord) pendingRecords.get(key);
					// A deadline is the creation time plus the timeout. Example: a record made at
					// t=1000 with a 30000 timeout expires at the first check after t=31000.
					if (System.currentTimeMillis() > r.deadline) {
						deads.add(key);
						if (r.listener != null) {
							expired.add(r.listener);
						}
					}
				}
				if (!deads.isEmpty()) {
					for (Iterator it = deads.iterator(); it.hasNext();) {
						pendingRecords.remove(it.next());
					}
				}
			}

			if (!expired.isEmpty()) {
				for (Iterator it = expired.iterator(); it.hasNext();) {
					try {
						((ITimeoutHandler) it.next()).timeout();
					} catch (Throwable th) {
					}
				}
			}
		}
		// Ping the server when the connected state has been idle longer than connection.timeout
		if ((state != null) && (state.code == 2)) {
			int timeout = client.readIntConfig("connection.timeout", 30000);
			if (System.currentTimeMillis() - state.lastActivity > timeout) {
				try {
					// The ping sends {0, now} as command ZERO, with this connector as listener and
					// connection.timeout as its timeout. lastActivity is updated only when the
					// send succeeds; a failed send disconnects.
					sendCommand(DefaultClient.ZERO, new Object[] {Long.valueOf(0), Long.valueOf(System.currentTimeMillis())}, this, timeout);					
					state.lastActivity = System.currentTimeMillis();
				} catch (IOException e) {
					try {
						transport.disconnect();
					} catch (Throwable th) {
					}
				}
			}
		}
	}

}
