package drug.vokrug.objects.system.events;

import drug.vokrug.objects.system.Event;

/** The price of a badge in the store changed. */
public class BadgePriceChangedEvent extends Event implements IBadgeEvent {
    private final long badgeId;

    public BadgePriceChangedEvent(Long userId, Long eventTime, long badgeId) {
        super(userId, eventTime);
        this.badgeId = badgeId;
    }

    @Override
    public long getBadgeId() {
        return badgeId;
    }
}
