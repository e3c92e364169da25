package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

/**
 * Tells the tabs to recount their notification badges.
 */
public class TabNotificationEvent implements IEvent {
}
