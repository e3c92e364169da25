/*
 * Holds per-category LED flags filled from a JSON config; shouldLedHeap is true once any category
 * is both enabled and present, e.g. messages true with hasMessages true is enough whatever the
 * rest, and validate accepts any parsed content.
 */
package drug.vokrug.system.component.notification;

import drug.vokrug.config.IJsonConfig;

public class NotificationLedConfig implements IJsonConfig {

    public boolean events;
    public boolean friends;
    public boolean guests;
    public boolean messages;
    public boolean nearby;
    public boolean retention;

    @Override
    public boolean validate() {
        return true;
    }

    public boolean shouldLedHeap(boolean hasMessages, boolean hasFriends, boolean hasEvents, boolean hasGuests, boolean hasNearby) {
        return messages && hasMessages ||
               friends && hasFriends ||
               events && hasEvents ||
               guests && hasGuests ||
               nearby && hasNearby;
    }

    public boolean shouldLedOnlineChat() {
        return messages;
    }
}
