/*
 * Deprecated bus event type with no fields or behaviour of its own.
 */
package drug.vokrug.messaging.mega;

import drug.vokrug.bus.IEvent;

@Deprecated
public class MegaChatEvent implements IEvent {
}
