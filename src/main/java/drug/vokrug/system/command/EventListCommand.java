/*
 * Requests a page of events with command 23, giving a chunk size and the last event id seen.
 * parseResponse turns each entry of the second argument into an Event through EventFactory, marks
 * it shown and adds it to EventsStorage. It then records whether the full list is loaded and
 * schedules event sorting. No next page is requested here.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.mian.events.EventsSortTask;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventFactory;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.EventsStorage;

public class EventListCommand extends Command {

	public EventListCommand() {
		// The first page uses LIMIT and no last event id.
		this(LIMIT, null);
	}

	public EventListCommand(final long chunkSize, final Long lastEventId) {
		super(23, Components.getCommandQueueComponent());
		addParam(chunkSize);
		addParam(lastEventId);
	}

	/** Files the page of events in EventsStorage; the events feed's data provider reads the answer itself. */
	protected void parseResponse(long commandId, Object[] arguments) {
		ICollection[] events = (ICollection[]) arguments[1];
		for (ICollection cEvent : events) {
			Event event = EventFactory.getEvent(cEvent, Components.getUserStorageComponent());
			// Entries that EventFactory cannot turn into an event are skipped.
			if (event != null) {
				event.setShownForUser(true);
				EventsStorage eventsStorage = EventsStorage.getInstance();
				eventsStorage.addEvent(event, true);
			}
		}

		Boolean[] args = (Boolean[]) arguments[0];
		boolean hasAllEvents = args[0];
		boolean canLoadMore = args[1];
		// Example: hasAllEvents true and canLoadMore false give false, so the list is marked full;
		// every other combination leaves it incomplete.
		boolean hasMoreEvents = !hasAllEvents || canLoadMore;

		EventsStorage eventsStorage = EventsStorage.getInstance();
		eventsStorage.setFullList(!hasMoreEvents);
		EventsSortTask.schedule();
	}
}
