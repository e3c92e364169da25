/*
 * Holds a complete upload request: client info, a list of events, a list of activities and a log.
 * Its Fetcher links each part to the shared FETCHER of the matching class, so the generic
 * validator and text builder can walk a request built from these classes. The lists are kept as
 * passed in, not copied.
 */
package com.ralvilin.statistics.acceptor.data.util;

import com.ralvilin.statistics.acceptor.data.ActivityFetcher;
import com.ralvilin.statistics.acceptor.data.ClientInfoFetcher;
import com.ralvilin.statistics.acceptor.data.LogFetcher;
import com.ralvilin.statistics.acceptor.data.StatisticEventFetcher;
import com.ralvilin.statistics.acceptor.data.UploadRequestFetcher;

import java.util.Iterator;
import java.util.List;

public class UploadRequestImpl {

    /**
     * The Fetcher keeps no state, so a single shared instance serves every request.
     */
    public static final UploadRequestFetcher<UploadRequestImpl, ClientInfoImpl, StatisticEventImpl, ActivityImpl, LogImpl> FETCHER = new Fetcher();


    private final ClientInfoImpl clientInfo;
    private final List<StatisticEventImpl> events;
    private final List<ActivityImpl> activities;
    private final LogImpl log;

    public UploadRequestImpl(final ClientInfoImpl clientInfo, final List<StatisticEventImpl> events,
                             final List<ActivityImpl> activities, final LogImpl log) {
        this.clientInfo = clientInfo;
        this.events = events;
        this.activities = activities;
        this.log = log;
    }

    public ClientInfoImpl getClientInfo() {
        return clientInfo;
    }

    public LogImpl getLog() {
        return log;
    }

    public List<ActivityImpl> getActivities() {
        return activities;
    }

    public List<StatisticEventImpl> getEvents() {
        return events;
    }

    public static class Fetcher implements UploadRequestFetcher<UploadRequestImpl, ClientInfoImpl, StatisticEventImpl, ActivityImpl, LogImpl> {

        @Override
        public ClientInfoImpl getClientInfo(UploadRequestImpl r) {
            return r.clientInfo;
        }

        @Override
        public ClientInfoFetcher<ClientInfoImpl> getClientInfoFetcher() {
            // Each nested fetcher is the shared instance of its own class, which keeps the types
            // of part and reader matched.
            return ClientInfoImpl.FETCHER;
        }

        @Override
        public Iterator<StatisticEventImpl> getEvents(UploadRequestImpl r) {
            // The iterator comes straight from the list, so a null list throws
            // NullPointerException here instead of yielding the null iterator the validator and
            // text builder treat as "no events"; the same holds for activities.
            return r.events.iterator();
        }

        @Override
        public StatisticEventFetcher<StatisticEventImpl> getEventFetcher() {
            return StatisticEventImpl.FETCHER;
        }

        @Override
        public Iterator<ActivityImpl> getActivities(UploadRequestImpl r) {
            return r.activities.iterator();
        }

        @Override
        public ActivityFetcher<ActivityImpl> getActivityFetcher() {
            return ActivityImpl.FETCHER;
        }

        @Override
        public LogImpl getLog(UploadRequestImpl r) {
            // A null log is returned as is, and both the validator and the text builder skip it.
            return r.log;
        }

        @Override
        public LogFetcher<LogImpl> getLogFetcher() {
            return LogImpl.FETCHER;
        }

    }

}
