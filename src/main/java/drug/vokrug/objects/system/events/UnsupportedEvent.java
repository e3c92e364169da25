/*
 * Stands for an event kind the client does not handle. It passes uid and time to the base event,
 * can travel on the bus as an IEvent, and does nothing when fired.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.bus.IEvent;
import drug.vokrug.objects.system.Event;

public class UnsupportedEvent extends Event implements IEvent {

    public UnsupportedEvent(Long uid, Long eventTime) {
        super(uid, eventTime);
    }

    @Override
    public void onEventHappens() {}
}
