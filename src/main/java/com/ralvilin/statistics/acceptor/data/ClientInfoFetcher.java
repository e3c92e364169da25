package com.ralvilin.statistics.acceptor.data;

import java.util.Iterator;

/**
 * Reads the client part of an upload request from a holder of type C.
 */
public interface ClientInfoFetcher<C> {

    String getApplicationId(C client);

    String getClientId(C client);

    String getUniqueId(C client);

    Iterator<String> getClientMetaKeys(C client);

    String getClientMetaValue(C client, String key);
}
