/*
 * Bus event carrying one long, named unique, that subscribers read directly.
 */
package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

public class MediaMessageStateEvent implements IEvent {
    public final long unique;

    public MediaMessageStateEvent(long unique) {
        this.unique = unique;
    }
}
