package com.ralvilin.net.client;

import com.ralvilin.net.transport.ISocketAddress;

/**
 * Hears every command the server pushes, the connectors' states and the system messages.
 */
public interface IClientListener extends ICommandListener {

    void stateChanged(byte connector, int newState);

    void serverChanged(ISocketAddress serverAddress);

    void versionUpdate(String version);

    void errorOccurred(Throwable e);

    void onGeoDetect(String country, String city, Long respTimestamp);

    void systemUserUpdate(Long systemUserId);

    void profileEditableFieldIdsUpdate(Long[] profileEditableFieldIds);

    void checkHumanity();
}
