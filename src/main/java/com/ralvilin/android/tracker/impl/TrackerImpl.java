/*
 * Accepts event maps and user-property changes from callers, turns them into stored batches, and
 * delivers the stored batches to an endpoint. The constructor wires two pipelines. The store flow
 * buffers incoming events, keeps only action events whose duration is not negative, groups them by
 * flush interval or explicit flush and by batch size, and writes each batch on a single storage
 * thread. Each completed store pings the delivery flow, which on its own single thread (also woken
 * every 30 seconds) takes the oldest stored batch. It sends that batch unless dry-run is enabled,
 * removes it on success and pings again, so a backlog drains one batch at a time. The class is
 * also its own client-info source, supplying the api key, client id, user id and user properties,
 * and destroy() stops both pipelines.
 */
package com.ralvilin.android.tracker.impl;

import android.content.Context;
import android.util.Log;

import com.ralvilin.android.tracker.ErrorHandler;
import com.ralvilin.android.tracker.EventBuilder;
import com.ralvilin.android.tracker.Tracker;
import com.ralvilin.android.tracker.TrackerConfiguration;
import com.ralvilin.statistics.acceptor.data.ClientInfoFetcher;

import io.reactivex.BackpressureOverflowStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Inner tracker implementation: events storage and delivery routine, detailed error handling, dry-run,
 * events limitation management
 *
 * @see Tracker
 */
public class TrackerImpl implements Tracker, ClientInfoFetcher<TrackerImpl> {

	/**
	 * Events are kept only when this field equals "action"; all others are dropped silently in the
	 * store flow.
	 */
	public static final String FIELD_EVENT_TYPE = "event_type";
	public static final String EVENT_TYPE_ACTION = "action";

	private static final String TAG = "RLT/Stats";

	private final Context context;
	private final String apiKey;
	private final String clientId;
	/**
	 * Volatile because it is written by callers and read on pipeline threads through getUniqueId.
	 */
	private volatile String userId;
	private final TrackerAdapter trackerAdapter;

	private final EventsStorage eventsStorage;

	// events
	private final PublishProcessor<Map<String, Object>> trackerSubject;
	private final PublishProcessor<Long> flushSubject;

	// user properties
	private final PublishProcessor<Set<String>> metaSubject;
	/**
	 * Concurrent because callers write to it while pipeline threads iterate it through
	 * getClientMetaKeys and getClientMetaValue.
	 */
	private final Map<String, String> userProperties = new ConcurrentHashMap<>();

	// delivery
	private final PublishProcessor<Long> deliverySubject;

	// disposables
	private final CompositeDisposable disposables = new CompositeDisposable();

	// executors
	private final ExecutorService storageExecutor =
			Executors.newSingleThreadExecutor(new RxThreadFactory("RLT Tracker [events storage]#"));
	/**
	 * Delivery runs on one thread, so the fetch, send and remove of a batch never overlap those of
	 * another batch.
	 */
	private final ExecutorService deliveryExecutor =
			Executors.newSingleThreadExecutor(new RxThreadFactory("RLT Tracker [delivery queue]#"));

	// server time offset
	private volatile Long offset = 0L;

	public TrackerImpl(final Context context,
	                   final String apiKey,
	                   final String clientId,
	                   final String userId,
	                   final TrackerAdapter trackerAdapter) {
		this.context = context;
		this.apiKey = apiKey;
		this.clientId = clientId;
		this.userId = userId;
		this.trackerAdapter = trackerAdapter;
		// The storage directory is scanned synchronously here, on the thread that calls the
		// constructor.
		this.eventsStorage = new EventsStorage(getEventsStorageDir(), trackerAdapter);

		// events
		this.trackerSubject = PublishProcessor.create();
		this.flushSubject = PublishProcessor.create();

		// user properties
		this.metaSubject = PublishProcessor.create();

		// delivery
		this.deliverySubject = PublishProcessor.create();

		// Both pipelines start at once; their subscriptions are disposed in destroy().
		disposables.add(buildStoreFlow());
		disposables.add(buildDeliveryFlow());

		if (trackerAdapter.getLogLevel() <= Log.INFO) {
			Log.i(TAG, "Tracker for apiKey:clientId @ [" + apiKey + ":" + clientId + "] initialized");
		}
	}

	@Override
	public void setUserId(final String userId) {
		trackerAdapter.saveUserId(userId);
		this.userId = userId;
	}

	@Override
	public void setUserProperty(final String key, final String value) {
		setUserProperties(Collections.singletonMap(key, value));
	}

	@Override
	public void setUserProperties(final Map<String, String> properties) {
		if (trackerAdapter.getLogLevel() <= Log.DEBUG) {
			Log.d(TAG, "Set user properties : " + properties);
		}

		userProperties.putAll(properties);
		// The values are merged into the shared map before the changed keys are pushed to the
		// store flow.
		metaSubject.onNext(properties.keySet());
	}

	@Override
	public void trackEvent(final Map<String, Object> event) {
		if (trackerAdapter.getLogLevel() <= Log.DEBUG) {
			Log.d(TAG, "Track : " + event);
		}

		try {
			// Reports failures through the error handler instead of throwing to the caller.
			trackerSubject.onNext(event);
		} catch (Throwable e) {
			handleError(e);
		}
	}

	@Override
	public EventBuilder trackEvent(final String key) {
		return new EventBuilder(this, key);
	}

	@Override
	public void flush() {
		if (trackerAdapter.getLogLevel() <= Log.DEBUG) {
			Log.d(TAG, "flush");
		}

		try {
			// Only the fact of an emission matters: it closes the current window, and the
			// timestamp itself is not read.
			flushSubject.onNext(System.currentTimeMillis());
		} catch (Throwable e) {
			handleError(e);
		}
	}

	@Override
	public TrackerConfiguration getConfiguration() {
		return trackerAdapter;
	}

	@Override
	public void setServerTimeOffset(final Long offset) {
		this.offset = offset;
	}

	@Override
	public Long getServerTimeOffset() {
		return offset;
	}

	@Override
	public String getApplicationId(final TrackerImpl ti) {
		return ti.apiKey;
	}

	@Override
	public String getClientId(final TrackerImpl ti) {
		return ti.clientId;
	}

	@Override
	public String getUniqueId(final TrackerImpl ti) {
		return ti.userId;
	}

	/**
	 * Ignores the argument and returns a weakly consistent iterator over this instance's live
	 * property map.
	 */
	@Override
	public Iterator<String> getClientMetaKeys(final TrackerImpl ti) {
		return userProperties.keySet().iterator();
	}

	@Override
	public String getClientMetaValue(final TrackerImpl ti, final String key) {
		return userProperties.get(key);
	}

	private Disposable buildStoreFlow() {
		final Flowable<Map<String, Object>> eventsFlow = trackerSubject
				.onBackpressureBuffer(1000, () -> {
					final ErrorHandler errorHandler = trackerAdapter.getErrorHandler();
					if (errorHandler != null) {
						errorHandler.onError(new IllegalStateException("Event dropped"));
					}
				}, BackpressureOverflowStrategy.DROP_OLDEST)

				.observeOn(Schedulers.computation())
				.filter(event -> {
					if (!EVENT_TYPE_ACTION.equals(event.get(FIELD_EVENT_TYPE))) {
						return false;
					}

					// A missing duration is allowed; only a negative one is reported and the event
					// dropped.
					final Long duration = (Long) event.get("d");
					if (duration != null && duration < 0) {
						handleError(new IllegalArgumentException("Illegal duration @ " + event));

						return false;
					}

					return true;
				});

		final Flowable<Set<String>> metaFlow = metaSubject
				.onBackpressureBuffer(100, () -> {
					final ErrorHandler errorHandler = trackerAdapter.getErrorHandler();
					if (errorHandler != null) {
						errorHandler.onError(new IllegalStateException("Meta change dropped"));
					}
				}, BackpressureOverflowStrategy.DROP_OLDEST)
				.observeOn(Schedulers.computation());

		// Merges event batches and property changes, then moves to the storage thread so all disk
		// writes run in order. Each failure is reported, then retry() resubscribes so the pipeline
		// keeps running.
		return Flowable.merge(mapEventsToData(eventsFlow), metaFlow
				.map(AcceptorReceiver.createUserProperties2DataMapper(this, this, trackerAdapter)))
				.observeOn(
						Schedulers.from(storageExecutor))
				.flatMap(data ->
						eventsStorage.storeEvents(data)
								.doOnComplete(() -> deliverySubject.onNext(System.currentTimeMillis()))
								.toFlowable())
				.doOnError(t -> handleError(new IllegalStateException("Events storage failure", t)))
				.retry()
				.subscribe(Functions.emptyConsumer(), this::handleError);
	}

	private Disposable buildDeliveryFlow() {
		// The 30-second timer retries files that are left over from failed sends or from earlier
		// runs, even when nothing new is stored. Triggers that arrive while a delivery is busy are
		// dropped, which is harmless because every trigger just fetches the current oldest batch.
		return Flowable.interval(30, TimeUnit.SECONDS)
				.mergeWith(deliverySubject)
				.onBackpressureDrop()
				.observeOn(Schedulers.from(deliveryExecutor))
				// retrieve early stored data
				.flatMap(ignore -> eventsStorage.getEarlyEvents().toFlowable())
				// map task
				.map(data -> new AcceptorReceiver.DeliveryTask(trackerAdapter.getEndpointUrl(), data))
				// send task
				.filter(task -> {
					// The filter is used for its side effect of sending; returning false keeps the
					// file for a later trigger.
					if (trackerAdapter.getLogLevel() <= Log.VERBOSE) {
						Log.v(TAG, "Delivering task: " + task);
					}

					// In dry-run the network is skipped but the result is still true, so stored
					// batches are deleted without being sent.
					if (!trackerAdapter.isDryRunEnabled()) {
						try {
							// Any status other than 200, even another 2xx, counts as a failure.
							final int responseCode = AcceptorReceiver.sendTaskToServer(task);
							if (responseCode != HttpURLConnection.HTTP_OK) {
								throw new IllegalStateException("Wrong response code: " + responseCode);
							}

							if (trackerAdapter.getLogLevel() <= Log.VERBOSE) {
								Log.v(TAG, "Task delivered: " + task);
							}
						} catch (final Exception e) {
							if (trackerAdapter.getLogLevel() <= Log.ERROR) {
								Log.e(TAG, "Task delivered error", e);
							}

							// No ping is sent on failure, so the next attempt waits for the timer
							// or for a new store.
							return false;
						}
					}

					// Passes the task on to removal, whose completion pings delivery again so the
					// next oldest batch goes out at once.
					return true;
				})
				// remove
				.flatMap(task -> eventsStorage.removeEvents(task.getData().key)
						.doOnComplete(() -> deliverySubject.onNext(System.currentTimeMillis()))
						.toFlowable())
				.doOnError(t -> handleError(new IllegalStateException("Delivery queue failure", t)))
				.retry()
				.subscribe(Functions.emptyConsumer(), this::handleError);
	}

	/**
	 * For example, with a 60-second interval and a batch size of 50, a window that gets 120 events
	 * yields batches of 50, 50 and 20, each mapped to one stored data item; flush() closes the
	 * window early, and an empty window produces no batch.
	 */
	private Flowable<AcceptorReceiver.Data> mapEventsToData(final Flowable<Map<String, Object>> eventsFlow) {
		return eventsFlow
				.window(() -> {
					// The supplier runs for each new window, so the interval is read from the
					// adapter again at every boundary.
					final long interval = trackerAdapter.getFlushInterval();

					return Flowable.interval(interval, interval, TimeUnit.SECONDS)
							.mergeWith(flushSubject);
				})
				.flatMap(window ->
						window.map(ActionEvent::new)
								.buffer(trackerAdapter.getFlushBatchSize())
								.map(AcceptorReceiver.createEvents2DataMapper(this, this, trackerAdapter)));
	}

	/**
	 * Storage is separated per api key under the app's files directory, so trackers with different
	 * keys never share files.
	 */
	protected File getEventsStorageDir() {
		return new File(context.getFilesDir(), apiKey + "_events");
	}

	/**
	 * Falls back to logcat when no error handler is configured.
	 */
	private void handleError(final Throwable error) {
		final ErrorHandler errorHandler = trackerAdapter.getErrorHandler();
		if (errorHandler != null) {
			errorHandler.onError(error);
		} else {
			Log.e(TAG, error.getMessage(), error);
		}
	}

	/**
	 * Disposes both pipelines first; shutdown() lets already queued executor tasks finish rather
	 * than interrupting them.
	 */
	void destroy() {
		disposables.clear();
		storageExecutor.shutdown();
		deliveryExecutor.shutdown();
	}

	static class RxThreadFactory implements ThreadFactory {

		private final String name;

		RxThreadFactory(final String name) {
			this.name = name;
		}

		@Override
		public Thread newThread(final Runnable r) {
			// Every thread made by one factory gets the same name, and no counter is appended.
			final Thread t = Executors.defaultThreadFactory().newThread(r);
			t.setName(name);

			return t;
		}
	}
}
