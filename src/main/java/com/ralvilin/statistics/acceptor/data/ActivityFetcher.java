package com.ralvilin.statistics.acceptor.data;

/**
 * Reads one activity record from a holder of type A.
 */
public interface ActivityFetcher<A> {

    String getName(A activity);

    String getType(A activity);

    String getSubType(A activity);

    Boolean getStoreUnique(A activity);

    long getTimestamp(A activity);
}
