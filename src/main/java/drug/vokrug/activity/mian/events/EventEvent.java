package drug.vokrug.activity.mian.events;

import java.util.List;

import drug.vokrug.bus.IEvent;
import drug.vokrug.objects.system.Event;

/**
 * Bus message with the sorted event list that EventsStorage keeps and EventsListFragment shows.
 */
public class EventEvent implements IEvent {
	public final boolean historyComplete;
	public final List<Event> events;

	public EventEvent(boolean historyComplete, List<Event> events) {
		this.historyComplete = historyComplete;
		this.events = events;
	}
}
