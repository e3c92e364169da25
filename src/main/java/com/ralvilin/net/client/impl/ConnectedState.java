package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.ServerAbortException;
import com.ralvilin.net.transport.impl.SocketAddress;

import java.io.IOException;

/**
 * The session. A packet is [command, request id, error code, values...]: with a request id it
 * answers a command that this connector sent; without one the server pushes it. Pushes on
 * SYSTEM_CID carry a system message, its kind first, for the client listener.
 */
class ConnectedState extends ConnectorState {

    ConnectedState(DefaultClient client, Connector connector) {
        super((byte) 2, client, connector);
    }

    @Override
    public void sendRequest() {
    }

    @Override
    public void handleResponse(byte[] response) throws IOException {
        Object[] packet = parseResponse(response);
        Long command = (Long) packet[0];
        Object[] values = new Object[packet.length - 3];
        System.arraycopy(packet, 3, values, 0, values.length);
        if (packet[1] != null) {
            connector.handleResponse(command, (Long) packet[1], (Long) packet[2], values);
        } else {
            if (IClient.SYSTEM_CID.equals(command)) {
                handleSystem(client.listener, values);
            }
            // system messages too reach the listeners of their code (SupportServerDataSourceImpl takes the support user's id, type 15)
            client.notifyListeners(command, values);
        }
    }

    private void handleSystem(IClientListener listener, Object[] values) {
        if (listener == null) {
            return;
        }
        // kinds as SystemCommand.Subtype numbers them
        switch (((Long) values[0]).intValue()) {
            case 23:
                client.reportError(listener, new ServerAbortException((String) values[1]));
                break;
            case 1:
                listener.serverChanged(SocketAddress.valueOf((String) values[1]));
                break;
            case 2:
                // a config value: key, value
                client.config.putValue((String) values[1], (String) values[2]);
                break;
            case 5:
                listener.versionUpdate((String) values[1]);
                break;
            case 7:
                listener.onGeoDetect((String) values[1], (String) values[2], (Long) values[3]);
                break;
            case 8:
                listener.systemUserUpdate((Long) values[1]);
                break;
            case 12:
                listener.profileEditableFieldIdsUpdate((Long[]) values[1]);
                break;
            case 13:
                listener.checkHumanity();
                break;
        }
    }
}
