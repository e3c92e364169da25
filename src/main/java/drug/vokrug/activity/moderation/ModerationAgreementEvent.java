/*
 * Empty IEvent implementation: its type alone is the message, since it has no fields.
 */
package drug.vokrug.activity.moderation;

import drug.vokrug.bus.IEvent;

public class ModerationAgreementEvent implements IEvent {
}
