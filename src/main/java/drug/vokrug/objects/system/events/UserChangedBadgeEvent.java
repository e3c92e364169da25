/*
 * Keeps one badge id, set in the constructor and never changed, and returns it through
 * IBadgeEvent; the user id and time are handed to Event.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.objects.system.Event;

/** A user (the event's user) set another badge. */
public class UserChangedBadgeEvent extends Event implements IBadgeEvent {
    private final long badgeId;

    public UserChangedBadgeEvent(Long userId, Long eventTime, long badgeId) {
        super(userId, eventTime);
        this.badgeId = badgeId;
    }

    @Override
    public long getBadgeId() {
        return badgeId;
    }
}
