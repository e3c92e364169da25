package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

/**
 * A live chat wall has been switched on or off.
 */
public class WallChangedEvent implements IEvent {
    public final String wallKey;
    public final boolean enabled;

    public WallChangedEvent(String wallKey, boolean enabled) {
        this.wallKey = wallKey;
        this.enabled = enabled;
    }
}
