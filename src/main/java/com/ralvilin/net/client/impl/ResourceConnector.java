/*
 * Connects to resource servers from the list that DefaultClient.connectResource sets, stepping
 * through it round-robin. It reconnects after each disconnect while reconnect is set. The config
 * value "default.client.resource.connect.version" chooses the style: 1 makes one attempt per call,
 * with retries from a 5 s timer task, and any other value retries in a loop on the calling thread.
 * A request's record is re-armed after each reply until reply[0] equals reply[1].
 */
package com.ralvilin.net.client.impl;

import android.util.Log;

import com.ralvilin.net.encryption.IEncryption;
import com.ralvilin.net.serialization.ISerialization;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.ITransport;

import java.io.IOException;

class ResourceConnector extends Connector {

	private static final String LOGTAG = "ResourceConnector";

	final DefaultClient client2;

	private ISocketAddress[] addresses;

	private int addressIndex = 0;
	private int connectVersion = 0;
	/**
	 * The connect paths clear this around onDisconnected, so changeState does not start a nested
	 * tryConnect.
	 */
	boolean reconnect = true;

	ResourceConnector(DefaultClient client, ITransport transport, IEncryption encryption,
			ISerialization serialization) {
		super(client, Connector.RESOURCE, transport, encryption, serialization);
		this.client2 = client;

		String value = client.config.getValue("default.client.resource.connect.version");
		if (value != null) {
			try {
				// A non-numeric value leaves 0, which selects connectOnStack.
				connectVersion = Integer.parseInt(value);
			} catch (NumberFormatException e) {
			}
		}
		if (connectVersion == 1) {
			client.deliveryTimer.schedule(new ResourceReconnectionTask(this), 5000, 5000);
		}
	}

	boolean isPrimary() {
		return false;
	}

	protected int getToken() {
		return client2.token;
	}

	int getTimeout() {
		return client2.readIntConfig("resource.timeout", 30000);
	}

	void handleResponse(Long response, Long request, Long error, Object[] reply) {
		// Read without removing, so the listener can be called before the record is dropped or
		// re-armed.
		DeliveryRecord dr = (DeliveryRecord) pendingRecords.get(request);
		if (dr != null) {
			if (dr.listener != null) {
				try {
                    if (error != null) {
                        dr.listener.error(error.longValue());
                    } else {
                        dr.listener.commandReceived(response, reply);
                    }
				} catch (OutOfMemoryError e) {
					client2.logger.log(e);
				} catch (Throwable th) {
				}
			}
			synchronized (pendingRecords) {
				pendingRecords.remove(request);
			}
			// Keep-alive (ZERO) replies neither record statistics nor re-arm.
			if (!DefaultClient.ZERO.equals(response)) {
                if (error != null) {
                    client2.statManager.registerFailure(dr.latencyContext, "response");
                } else if (reply[0].equals(reply[1])) {
					client2.statManager.registerSuccess(dr.latencyContext, "response");
				} else {
					// Until the first two reply values match, keep waiting for further replies to this request
					synchronized (pendingRecords) {
						pendingRecords.put(request, new DeliveryRecord(client2, this, dr.listener, getTimeout()));
					}
				}
			}
		}
	}

	void changeState(int newState) {
		// Unlike Connector.changeState, this records no statistics, calls no connector listener
		// and does not call connectResource.
		state = createState(newState);
		failPending();
		if (client2.listener != null) {
			client2.listener.stateChanged(index, newState);
		}

		if (state != null) {
			try {
				state.enter();
			} catch (Throwable th) {
				client2.reportError(client2.listener, th);
			}
		} else if (reconnect) {
			try {
				// Sleeps 1 s on the calling thread before trying the next address.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			tryConnect();
		}
	}

	void setAddresses(ISocketAddress[] addresses) {
		this.addresses = addresses;
		addressIndex = 0;
		// A new list drops the current connection so the first new address is tried; a null list
		// only disconnects.
		if (transport.isConnected()) {
			try {
				transport.disconnect();
			} catch (IOException e) {
			}
		}
		tryConnect();
	}

	final void tryConnect() {
		if ((addresses != null) && (addresses.length > 0)) {
			if (transport.isConnected())
				return;
			if (connectVersion == 1) {
				connectLoop();
			} else {
				connectOnStack();
			}
		}
	}

	private void connectLoop() {
		Log.d(LOGTAG, "try connect loop");
		try {
			// addressIndex++ modulo length cycles through the list: with 3 addresses it tries 0,
			// 1, 2, 0, and so on.
			super.connect(addresses[(addressIndex++ % addresses.length)]);
		} catch (IOException e) {
			// Makes one attempt only; the timer task makes the next one.
			reconnect = false;
			onDisconnected();
			reconnect = true;
		} catch (Throwable th) {
			client2.reportError(client2.listener, th);
		}
	}

	private void connectOnStack() {
		Log.d(LOGTAG, "try connect on stack");
		while (true) {
			try {
				super.connect(addresses[(addressIndex++ % addresses.length)]);
				return;
			} catch (IOException e) {
				// A failure goes through onDisconnected with reconnect cleared, then waits 1 s here.
				// Retries keep cycling addresses on this stack until one connects.
				boolean retry = reconnect;
				reconnect = false;
				onDisconnected();
				reconnect = retry;
				if (!retry) {
					return;
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ie) {
				}
				// Stops if the addresses were cleared or a connection was made while sleeping.
				if ((addresses == null) || (addresses.length == 0) || transport.isConnected()) {
					return;
				}
			} catch (Throwable th) {
				client2.reportError(client2.listener, th);
				return;
			}
		}
	}

}
