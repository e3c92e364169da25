package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

/**
 * The current user's avatar has changed.
 */
public class CurrentUserAvaEvent implements IEvent {
}
