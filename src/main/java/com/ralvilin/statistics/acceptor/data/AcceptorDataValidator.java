/*
 * Checks an upload request whose concrete classes are unknown, reading it only through fetcher
 * interfaces. It throws IllegalArgumentException at the first missing required value or negative
 * measurement, and returns normally when the request is valid. validateRequest requires client
 * info with applicationId and clientId, then walks the events, activities and log. Each of these
 * is skipped when its iterator or the log is null.
 */
package com.ralvilin.statistics.acceptor.data;

import java.io.IOException;
import java.util.Iterator;

public class AcceptorDataValidator {

    public static final int CURRENT_VERSION = 1;

    /**
     * Client info is checked first, so a missing clientId is reported before any error in an
     * event.
     */
    public static <R, C, E, A, L> void validateRequest(int version, R req, UploadRequestFetcher<R, C, E, A, L> requestFetcher) {
        validateClientInformation(requestFetcher.getClientInfo(req), requestFetcher.getClientInfoFetcher());

        // if present, then mandatory fields needs validation
        validateEvents(requestFetcher.getEvents(req), requestFetcher.getEventFetcher());
        validateActivities(requestFetcher.getActivities(req), requestFetcher.getActivityFetcher());
        validateLog(requestFetcher.getLog(req), requestFetcher.getLogFetcher());


    }

    public static <C> void validateClientInformation(C clientInfo, ClientInfoFetcher<C> fetcher) {
        required(clientInfo, "client information");
        required(fetcher.getApplicationId(clientInfo), "applicationId");
        required(fetcher.getClientId(clientInfo), "clientId");
    }

    private static <E> void validateEvents(final Iterator<E> events, final StatisticEventFetcher<E> fetcher) {
        if (events != null) {
            while (events.hasNext()) {
                // The first invalid event stops the walk; later events are not checked.
                validateEvent(fetcher, events.next());
            }
        }
    }

    public static <E> void validateEvent(final StatisticEventFetcher<E> fetcher, final E event) throws IllegalArgumentException {
        required(fetcher.getEventName(event), "event name");

        // Only the values are required to be non-null; the key names themselves are not checked.
        final Iterator<String> eventKeys = fetcher.getEventKeys(event);
        if (eventKeys != null) {
            while (eventKeys.hasNext()) {
                required(fetcher.getEventKeyValue(event, eventKeys.next()), "value for event key");
            }
        }

        // Zero passes and only negative values fail, so a count of -1 throws "count can not be
        // negative".
        validateMeasurement("count", fetcher.getCount(event));
        validateMeasurement("failures", fetcher.getFailures(event));
        validateMeasurement("durationTotal", fetcher.getDurationTotal(event));
        validateMeasurement("durationMin", fetcher.getDurationMin(event));
        validateMeasurement("durationMax", fetcher.getDurationMax(event));

    }

    private static <A> void validateActivities(final Iterator<A> rs, final ActivityFetcher<A> fetcher) {
        if (rs != null) {
            while (rs.hasNext()) {
                validateActivity(rs.next(), fetcher);
            }
        }
    }

    public static <A> void validateActivity(final A act, final ActivityFetcher<A> fetcher) {
        // A null activity is skipped rather than rejected. type is required only when subType is
        // set, so name "screen" with subType "main" and a null type throws "Not defined type".
        if (act != null) {
            required(fetcher.getName(act), "name");
            if (fetcher.getSubType(act) != null) {
                required(fetcher.getType(act), "type");
            }
        }
    }

    public static <L> void validateLog(final L log, final LogFetcher<L> fetcher) {
        if (log != null) {
            try {
                // An IOException from reading the content becomes an IllegalArgumentException, so
                // callers handle a single exception type. An empty array passes, because only null
                // is rejected.
                required(fetcher.getContent(log), "content");
            } catch (final IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private static void validateMeasurement(final String measureName, final long val) {
        if (val < 0) {
            throw new IllegalArgumentException(measureName + " can not be negative");
        }
    }

    /**
     * The message takes the form "Not defined " followed by the attribute, for example "Not
     * defined clientId".
     */
    private static void required(Object v, String attr) {
        if (v == null) {
            throw new IllegalArgumentException("Not defined " + attr);
        }
    }



}
