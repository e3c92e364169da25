package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

/**
 * Whether the current user may write to the live chat has changed.
 */
public class WallBlockedEvent implements IEvent {
}
