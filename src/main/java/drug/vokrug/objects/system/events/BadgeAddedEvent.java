/*
 * Holds the id of a store badge, fixed at construction, for the event of its addition; callers
 * read it through IBadgeEvent's getBadgeId.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.objects.system.Event;

/** A badge was added to the store. */
public class BadgeAddedEvent extends Event implements IBadgeEvent {
    private final long badgeId;

    public BadgeAddedEvent(Long userId, Long eventTime, long badgeId) {
        super(userId, eventTime);
        this.badgeId = badgeId;
    }

    @Override
    public long getBadgeId() {
        return badgeId;
    }
}
