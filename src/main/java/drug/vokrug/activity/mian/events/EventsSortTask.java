package drug.vokrug.activity.mian.events;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import drug.vokrug.objects.system.Event;
import drug.vokrug.system.EventsStorage;

/**
 * Sorts the stored events (newest first, by Event's order) and hands the list to EventsStorage,
 * which posts it. schedule() does the same off the calling thread.
 */
public class EventsSortTask {
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static void schedule() {
		executor.execute(EventsSortTask::sortEvents);
	}

	public static void sortEvents() {
		EventsStorage storage = EventsStorage.getInstance();
		if (storage == null) return;
		List<Event> events = storage.getAllEvents();
		Collections.sort(events);
		storage.setLastSortedEventList(events);
	}
}
