/*
 * One pending request: a deadline equal to creation time plus timeout, an optional listener, and a
 * latency statistics context picked by whether the connector is primary.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.net.client.IStatManager;

class DeliveryRecord {
    final DefaultClient client;
	
	final long deadline;
	final IResponseListener listener;
	final IStatManager.IStatContext latencyContext;
	
	DeliveryRecord(DefaultClient client, Connector connector, IResponseListener listener, long timeout) {
        this.client = client;
		deadline = System.currentTimeMillis() + timeout;
		this.listener = listener;
		latencyContext = client.statManager.getContext(connector.isPrimary() ? "stat.command.latency.primary" : "stat.command.latency.resource");
	}
	
}
