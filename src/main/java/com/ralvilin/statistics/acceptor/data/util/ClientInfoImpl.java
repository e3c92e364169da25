/*
 * Holds a client's application id, client id, optional unique id and a map of metadata. Its
 * Fetcher exposes these fields to the generic validator and text builder through
 * ClientInfoFetcher. The metadata is read as a key iterator followed by a lookup for each key.
 */
package com.ralvilin.statistics.acceptor.data.util;

import com.ralvilin.statistics.acceptor.data.ClientInfoFetcher;

import java.util.Iterator;
import java.util.Map;

public class ClientInfoImpl {

    public static final ClientInfoFetcher<ClientInfoImpl> FETCHER = new Fetcher();

    private final String applicationId;
    private final String clientId;
    private final String uniqueId;
    /**
     * The map is kept as passed in. The Fetcher calls methods on it directly, so a null map makes
     * getClientMetaKeys throw NullPointerException rather than return the null iterator that the
     * text builder treats as "no meta".
     */
    private final Map<String, String> clientMeta;

    public ClientInfoImpl(String applicationId, String clientId, String uniqueId, Map<String, String> clientMeta) {
        this.applicationId = applicationId;
        this.clientId = clientId;
        this.uniqueId = uniqueId;
        this.clientMeta = clientMeta;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Map<String, String> getClientMeta() {
        return clientMeta;
    }

    public static class Fetcher implements ClientInfoFetcher<ClientInfoImpl> {

        @Override
        public String getApplicationId(ClientInfoImpl c) {
            return c.applicationId;
        }

        @Override
        public String getClientId(ClientInfoImpl c) {
            return c.clientId;
        }

        @Override
        public String getUniqueId(ClientInfoImpl c) {
            return c.uniqueId;
        }

        @Override
        public Iterator<String> getClientMetaKeys(ClientInfoImpl c) {
            // Iteration order follows the map implementation the caller supplied, and the text
            // builder prints the keys in that order.
            return c.clientMeta.keySet().iterator();
        }

        @Override
        public String getClientMetaValue(ClientInfoImpl c, String key) {
            return c.clientMeta.get(key);
        }

    }

}
