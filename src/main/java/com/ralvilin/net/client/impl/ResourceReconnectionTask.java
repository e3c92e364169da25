/*
 * Every 5 s, calls tryConnect on the resource connector if its transport is not connected; it is
 * scheduled only for connect version 1.
 */
package com.ralvilin.net.client.impl;

import android.util.Log;

import java.util.TimerTask;

class ResourceReconnectionTask extends TimerTask {
	final ResourceConnector connector;

	ResourceReconnectionTask(ResourceConnector connector) {
		this.connector = connector;
	}

	public void run() {
		if (!connector.transport.isConnected()) {
			Log.d("ResourceConnectorTask", "connect");
			this.connector.tryConnect();
		}
	}
}
