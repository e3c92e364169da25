package com.ralvilin.net.client;

import com.ralvilin.net.transport.ISocketAddress;

import java.io.IOException;

/**
 * A connection to the backend: a primary connector for commands and a resource connector for
 * files sent in chunks.
 */
public interface IClient {

    /**
     * Command code of system messages; its first argument says which one (0 is the ping).
     */
    Long SYSTEM_CID = 0L;

    void connect(ISocketAddress remote) throws IOException;

    /**
     * 0 disconnected, 1 handshake, 2 connected; connectorType 0 is the primary, 1 the resource.
     */
    byte getConnectorState(byte connectorType);

    void disconnect() throws IOException;

    void dispose();

    void addCommandListener(Long id, ICommandListener listener);

    void removeCommandListener(ICommandListener listener);

    void removeCommandListener(Long id);

    void sendCommand(Long id, Object[] args) throws IOException;

    void sendCommand(Long id, Object[] args, IResponseListener listener, long timeout) throws IOException;

    void getResource(String type, String id, IResourceListener listener) throws IOException;

    IStatManager getStatManager();
}
