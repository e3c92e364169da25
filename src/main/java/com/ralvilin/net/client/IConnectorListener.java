package com.ralvilin.net.client;

/**
 * Hears the primary connector's sessions: connectionSize is how long the session lasted in ms.
 */
public interface IConnectorListener {

    void onConnected();

    void onDisconnected(long connectionSize);

    void onError();
}
