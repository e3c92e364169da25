package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

/**
 * The rating lists have been reloaded.
 */
public class RatingEvent implements IEvent {
}
