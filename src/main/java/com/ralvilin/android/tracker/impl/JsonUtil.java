/*
 * Builds compact JSON for an upload request, using fetcher interfaces so that the client info and
 * the events can come from any types. The root holds the client object under "c" and an event
 * array under "e". Every key is one letter, and zero numbers or a null unique id are left out to
 * keep the payload small.
 */
package com.ralvilin.android.tracker.impl;

import com.ralvilin.statistics.acceptor.data.ClientInfoFetcher;
import com.ralvilin.statistics.acceptor.data.StatisticEventFetcher;
import com.ralvilin.statistics.acceptor.data.UploadRequestFetcher;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

	private JsonUtil() {
	}

	public static <R, C, E, A, L> String requestToJson(final R request,
	                                                   final UploadRequestFetcher<R, C, E, A, L> fetcher)
			throws JSONException, IllegalStateException {
		final JSONObject jRoot = new JSONObject();

		jRoot.put("c", clientInfoToJsonNode(fetcher.getClientInfo(request), fetcher.getClientInfoFetcher()));

		final Iterator<E> events = fetcher.getEvents(request);
		// A null iterator omits "e" entirely, while an empty iterator still writes an empty array.
		if (events != null) {
			final JSONArray jEvents = new JSONArray();
			jRoot.put("e", jEvents);

			final StatisticEventFetcher<E> eventFetcher = fetcher.getEventFetcher();
			while (events.hasNext()) {
				jEvents.put(eventToJsonNode(events.next(), eventFetcher));
			}
		}

		// Serializing a large request can exhaust memory; rethrowing as the declared
		// IllegalStateException lets callers treat it like any other failure.
		try {
			return jRoot.toString();
		} catch (OutOfMemoryError error) {
			throw new IllegalStateException("prevent OutOfMemoryError");
		}
	}

	public static <C> JSONObject clientInfoToJsonNode(final C clientInfo, final ClientInfoFetcher<C> clientInfoFetcher)
			throws JSONException {
		final JSONObject jClientInfo = new JSONObject();

		jClientInfo.put("a", clientInfoFetcher.getApplicationId(clientInfo));
		jClientInfo.put("c", clientInfoFetcher.getClientId(clientInfo));
		putString(jClientInfo, "u", clientInfoFetcher.getUniqueId(clientInfo));

		// As with events, a null iterator omits "m", while an empty one writes an empty object.
		final Iterator<String> metaKeys = clientInfoFetcher.getClientMetaKeys(clientInfo);
		if (metaKeys != null) {
			final JSONObject jMeta = new JSONObject();
			jClientInfo.put("m", jMeta);

			while (metaKeys.hasNext()) {
				final String key = metaKeys.next();
				jMeta.put(key, clientInfoFetcher.getClientMetaValue(clientInfo, key));
			}
		}

		return jClientInfo;
	}

	public static <C> JSONObject eventToJsonNode(final C event, final StatisticEventFetcher<C> eventFetcher)
			throws JSONException {
		final JSONObject jEvent = new JSONObject();

		// The event name always goes under "n", and the key/value pairs go under "k".
		jEvent.put("n", eventFetcher.getEventName(event));

		final Iterator<String> eventKeys = eventFetcher.getEventKeys(event);
		if (eventKeys != null) {
			final JSONObject jEventKeys = new JSONObject();
			jEvent.put("k", jEventKeys);

			while (eventKeys.hasNext()) {
				final String key = eventKeys.next();
				jEventKeys.put(key, eventFetcher.getEventKeyValue(event, key));
			}
		}

		// Zero values are omitted, so a reader must treat a missing "c", "f", "d", "m", "x" or "t"
		// as 0.
		putInt(jEvent, "c", eventFetcher.getCount(event));
		putInt(jEvent, "f", eventFetcher.getFailures(event));
		putInt(jEvent, "d", eventFetcher.getDurationTotal(event));
		putInt(jEvent, "m", eventFetcher.getDurationMin(event));
		putInt(jEvent, "x", eventFetcher.getDurationMax(event));

		putInt(jEvent, "t", eventFetcher.getTimestamp(event));

		return jEvent;
	}

	/**
	 * Takes a long, so both int and long getters pass through without narrowing.
	 */
	private static void putInt(final JSONObject jEvent, final String field, final long value) throws JSONException {
		if (value != 0) {
			jEvent.put(field, value);
		}
	}

	private static void putString(final JSONObject jClientInfo, final String field, final String value)
			throws JSONException {
		if (value != null) {
			jClientInfo.put(field, value);
		}
	}
}
