/*
 * Persists each batch of serialized events as its own file in one directory, and keeps an
 * in-memory list of those files with the oldest first, plus a running total of events. The event
 * count is read back from each file name. The reactive wrappers store a batch, fetch the oldest
 * batch and remove a batch by key, and they all share the list, the counter and a cached copy of
 * the oldest batch under this object's lock. After loading at startup, and after every store, the
 * oldest files are deleted until the total is no more than the adapter's maximum.
 */
package com.ralvilin.android.tracker.impl;

import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;

class EventsStorage {


	private static final String TAG = "EventsStorage";

	private static final String DATA_FILE_EXTENSION = ".rlt-analytics";
	/**
	 * Produces names such as "<uuid>:42.gzip.rlt-analytics"; the event count sits between the
	 * first ':' and the first '.', because a UUID string holds only hex digits and hyphens.
	 */
	private static final String DATA_FILENAME_FORMAT = "%s:%d.%s" + DATA_FILE_EXTENSION;
	private static final FilenameFilter DATA_FILENAME_FILTER = (dir, name) -> name.endsWith(DATA_FILE_EXTENSION);

	/**
	 * Sorts oldest first, so the head of the list is the batch that is delivered and evicted
	 * first.
	 */
	private static final Comparator<File> CHRONOLOGY_FILES_COMPARATOR = (file1, file2) -> Long.compare(file1.lastModified(), file2.lastModified());

	private final File storageDir;
	private final TrackerAdapter trackerAdapter;

	private final LinkedList<File> files = new LinkedList<>();
	/**
	 * The sum of the counts encoded in the names of the tracked files, not a count read from their
	 * contents.
	 */
	private int currentEvents = 0;
	/**
	 * Holds the batch that was stored while the list was empty, which is therefore the head, so it
	 * can be returned without a disk read; any removal clears it.
	 */
	private AcceptorReceiver.Data earlyCached;

	EventsStorage(final File storageDir, final TrackerAdapter trackerAdapter) {
		this.storageDir = storageDir;
		this.trackerAdapter = trackerAdapter;

		init();
	}

	Completable storeEvents(final AcceptorReceiver.Data data) {
		return Completable.fromAction(() -> storeData(data));
	}

	Maybe<AcceptorReceiver.Data> getEarlyEvents() {
		return Maybe.fromCallable(this::getEarlyData);
	}

	Completable removeEvents(final String key) {
		return Completable.fromAction(() -> removeData(key));
	}

	synchronized int getCurrentEvents() {
		return currentEvents;
	}

	private void init() {
		if (!storageDir.exists()) {
			storageDir.mkdirs();
		} else {
			final File[] files = storageDir.listFiles(DATA_FILENAME_FILTER);
			if (files != null && files.length > 0) {
				Arrays.sort(files, CHRONOLOGY_FILES_COMPARATOR);

				for (final File file : files) {
					try {
						// A name that does not parse throws here, so that file is neither counted
						// nor tracked, though it stays on disk.
						final int eventsCount = parseEventsCount(file.getName());
						currentEvents += eventsCount;
						this.files.add(file);

						log("Loaded events from file: " + file + ", events: " + eventsCount);
					} catch (final Exception ignore) {
					}
				}

				// Applies the limit to what was loaded, which may delete old files at once.
				checkLimitEvents();
			}
		}

		log("Storage initialized. Events: " + currentEvents);
	}

	private synchronized void storeData(final AcceptorReceiver.Data data) throws Exception {
		final String fileKey = buildFileName(data);
		final File file = new File(storageDir, fileKey);

		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(data.content);
			fos.flush();
		}

		// cache the earliest data so it can be delivered without reading it back from disk
		if (files.isEmpty()) {
			// The key is the file name, which is what removeData later matches against.
			earlyCached =
					new AcceptorReceiver.Data(fileKey, data.creationTime, data.content, data.eventsCount, data.gzip);
		}

		files.add(file);
		currentEvents += data.eventsCount;

		log("Stored: " + fileKey);

		checkLimitEvents();
	}

	private void checkLimitEvents() {
		// For example, with a maximum of 100, a total of 90 and a stored batch of 30: 120 > 100,
		// so the oldest file (say 50 events) is removed, which gives 70 and ends the loop.
		while (currentEvents > trackerAdapter.getEventMaxCount()) {
			log("Clear current events " + currentEvents + ", max: " + trackerAdapter.getEventMaxCount());

			// Removing by name also clears the cached early batch.
			removeData(files.getFirst().getName());
		}
	}

	private synchronized AcceptorReceiver.Data getEarlyData() throws Exception {
		if (files.isEmpty()) {
			// A null result makes Maybe.fromCallable complete empty, so the delivery flow emits
			// nothing.
			return null;
		}

		if (earlyCached != null) {
			log("Get cached early: " + earlyCached.key);

			return earlyCached;
		}

		final File file = files.getFirst();
		final String potentialName = file.getName();
		log("Get early: " + potentialName);

		// Reads the whole file into memory; the creation time is taken from the file's
		// last-modified time, and the count and format come from its name.
		final byte[] content = new byte[(int) file.length()];

		try (DataInputStream is = new DataInputStream(new FileInputStream(file))) {
			is.readFully(content);
		}

		return new AcceptorReceiver.Data(potentialName, file.lastModified(), content, parseEventsCount(potentialName),
				isGzip(potentialName));
	}

	private synchronized void removeData(final String potentialName) {
		// Cleared even when no file matches the name.
		earlyCached = null;

		final Iterator<File> iterator = files.iterator();
		while (iterator.hasNext()) {
			final File file = iterator.next();
			if (file.getName().equals(potentialName)) {
				// Subtracts the count parsed from the name, which mirrors how the count was added
				// when the file was stored or loaded.
				currentEvents -= parseEventsCount(potentialName);
				iterator.remove();
				file.delete();
				log("Removed: " + potentialName);

				return;
			}
		}
	}

	private void log(final String message) {
		// Log.VERBOSE is the lowest Android priority, so these messages appear only when the
		// configured level is at verbose or below.
		if (trackerAdapter.getLogLevel() <= Log.VERBOSE) {
			Log.v(TAG, message);
		}
	}

	private static String buildFileName(final AcceptorReceiver.Data data) {
		return String.format(Locale.US, DATA_FILENAME_FORMAT, UUID.randomUUID().toString(), data.eventsCount,
				data.gzip ? "gzip" : "json");
	}

	private static int parseEventsCount(final String potentialName) {
		// For example, "abc-1:42.json.rlt-analytics" yields the substring "42", which parses to
		// 42.
		return Integer.parseInt(potentialName.substring(potentialName.indexOf(':') + 1, potentialName.indexOf(".")));
	}

	private static boolean isGzip(final String potentialName) {
		// Checks the whole name, where the format part is either "gzip" or "json".
		return potentialName.contains("gzip");
	}

	/**
	 * Deletes every data file in the directory without touching any instance's list or counter.
	 */
	static void clearStorageFiles(final File storageDir) {
		final File[] files = storageDir.listFiles(DATA_FILENAME_FILTER);
		if (files == null) {
			return;
		}
		for (final File file : files) {
			file.delete();
		}
	}
}
