/*
 * Static helpers on the tracker's upload path. The two mappers turn an event batch, or a set of
 * changed property keys, into a Data payload of UTF-8 JSON built through JsonUtil and
 * RequestFetcher. A DeliveryTask then pairs a payload with an endpoint, and sendTaskToServer posts
 * it and returns the status code. Data built by toData has gzip false and a null key.
 */
package com.ralvilin.android.tracker.impl;

import com.ralvilin.statistics.acceptor.data.ActivityFetcher;
import com.ralvilin.statistics.acceptor.data.ClientInfoFetcher;
import com.ralvilin.statistics.acceptor.data.LogFetcher;
import com.ralvilin.statistics.acceptor.data.StatisticEventFetcher;
import com.ralvilin.statistics.acceptor.data.UploadRequestFetcher;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Turns events and user property changes into upload payloads (JSON through JsonUtil) and posts
 * them to the acceptor endpoint.
 */
final class AcceptorReceiver {

    /**
     * There are only static members, and the private constructor keeps out instances.
     */
    private AcceptorReceiver() {
    }

    /**
     * One stored payload. The key is the storage file name; it is null until stored.
     */
    static final class Data {
        final String key;
        /**
         * Wall-clock milliseconds at the moment toData built the payload.
         */
        final long creationTime;
        final byte[] content;
        /**
         * The size of the event list, or zero for a property-only payload.
         */
        final int eventsCount;
        /**
         * sendTaskToServer writes the content unchanged and only adds the Content-Encoding header,
         * so true assumes the bytes are already compressed.
         */
        final boolean gzip;

        Data(String key, long creationTime, byte[] content, int eventsCount, boolean gzip) {
            this.key = key;
            this.creationTime = creationTime;
            this.content = content;
            this.eventsCount = eventsCount;
            this.gzip = gzip;
        }
    }

    /**
     * A payload bound to the URL it will be posted to; both are fixed at construction.
     */
    static final class DeliveryTask {
        private final URL endpointUrl;
        private final Data data;

        DeliveryTask(URL endpointUrl, Data data) {
            this.endpointUrl = endpointUrl;
            this.data = data;
        }

        Data getData() {
            return data;
        }

        @Override
        public String toString() {
            return "DeliveryTask{" + endpointUrl + ", " + data.key + ", events=" + data.eventsCount + '}';
        }
    }

    static <C> Function<List<ActionEvent>, Data> createEvents2DataMapper(final C client,
                                                                        final ClientInfoFetcher<C> clientFetcher,
                                                                        final TrackerAdapter trackerAdapter) {
        // Each batch becomes one payload; for example, a list of three events gives eventsCount 3.
        return events -> toData(client, clientFetcher, events);
    }

    /**
     * A property change is sent as the client part alone, which carries every current property.
     */
    static <C> Function<Set<String>, Data> createUserProperties2DataMapper(final C client,
                                                                          final ClientInfoFetcher<C> clientFetcher,
                                                                          final TrackerAdapter trackerAdapter) {
        // Null events give eventsCount 0 and make RequestFetcher.getEvents return null.
        return keys -> toData(client, clientFetcher, null);
    }

    private static <C> Data toData(C client, ClientInfoFetcher<C> clientFetcher, List<ActionEvent> events)
            throws Exception {
        // toData declares Exception, so a JsonUtil failure reaches whoever applies the mapper.
        String json = JsonUtil.requestToJson(events, new RequestFetcher<>(client, clientFetcher));
        return new Data(null, System.currentTimeMillis(), json.getBytes(StandardCharsets.UTF_8),
                events == null ? 0 : events.size(), false);
    }

    /**
     * Posts the payload and returns the HTTP response code.
     */
    static int sendTaskToServer(DeliveryTask task) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) task.endpointUrl.openConnection();
        // The finally block releases the connection even when writing or reading the status
        // throws, and the IOException still propagates.
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (task.data.gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            // Closing the stream before getResponseCode finishes the body, and getResponseCode
            // then waits for the server's answer.
            try (OutputStream os = connection.getOutputStream()) {
                os.write(task.data.content);
            }
            // Error statuses such as 500 come back as a number rather than as an exception, so the
            // caller decides what counts as delivered.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The request is the event list (null for none) of the one client.
     */
    private static final class RequestFetcher<C> implements UploadRequestFetcher<List<ActionEvent>, C, ActionEvent, Void, Void> {
        private final C client;
        private final ClientInfoFetcher<C> clientFetcher;

        RequestFetcher(C client, ClientInfoFetcher<C> clientFetcher) {
            this.client = client;
            this.clientFetcher = clientFetcher;
        }

        /**
         * Every request maps to this one client, whatever list is passed.
         */
        @Override
        public C getClientInfo(List<ActionEvent> request) {
            return client;
        }

        @Override
        public ClientInfoFetcher<C> getClientInfoFetcher() {
            return clientFetcher;
        }

        @Override
        public Iterator<ActionEvent> getEvents(List<ActionEvent> request) {
            // Null for a property-only payload, where toData passed no list.
            return request == null ? null : request.iterator();
        }

        @Override
        public StatisticEventFetcher<ActionEvent> getEventFetcher() {
            return ActionEvent.FETCHER;
        }

        /**
         * Activities and logs are not sent: their iterators and fetchers are null.
         */
        @Override
        public Iterator<Void> getActivities(List<ActionEvent> request) {
            return null;
        }

        @Override
        public ActivityFetcher<Void> getActivityFetcher() {
            return null;
        }

        @Override
        public Void getLog(List<ActionEvent> request) {
            return null;
        }

        @Override
        public LogFetcher<Void> getLogFetcher() {
            return null;
        }
    }
}
