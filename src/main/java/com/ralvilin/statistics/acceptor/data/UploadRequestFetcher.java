package com.ralvilin.statistics.acceptor.data;

import java.util.Iterator;

/**
 * Reads an upload request R: its client (C), events (E), activities (A) and log (L). A null
 * iterator or log means that part is absent.
 */
public interface UploadRequestFetcher<R, C, E, A, L> {

    C getClientInfo(R request);

    ClientInfoFetcher<C> getClientInfoFetcher();

    Iterator<E> getEvents(R request);

    StatisticEventFetcher<E> getEventFetcher();

    Iterator<A> getActivities(R request);

    ActivityFetcher<A> getActivityFetcher();

    L getLog(R request);

    LogFetcher<L> getLogFetcher();
}
