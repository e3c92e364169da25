package drug.vokrug.objects.system.events;

import drug.vokrug.activity.mian.events.cfg.BadgePromoItem;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.EventsStorage;

/**
 * The badge promo that EventsStorage puts into the events list (the promo experiment); once it is
 * shown, the storage counts the showing against the experiment's login count.
 */
public class BadgePromoEvent extends Event implements IBadgeEvent {
    public final BadgePromoItem promo;
    private final EventsStorage storage;

    public BadgePromoEvent(Long userId, Long eventTime, BadgePromoItem promo, EventsStorage storage) {
        super(userId, eventTime);
        this.promo = promo;
        this.storage = storage;
    }

    @Override
    public long getBadgeId() {
        return promo.id;
    }

    @Override
    public void onShown() {
        storage.badgePromoShown(promo);
    }
}
