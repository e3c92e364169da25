package drug.vokrug.objects.system.events;

import drug.vokrug.activity.mian.events.cfg.BadgePromoItem;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.EventsStorage;

/** The badge promo of the events experiment: shown once more each time the list shows it. */
public class BadgePromoEvent extends Event {
    public final BadgePromoItem promo;
    private final EventsStorage storage;

    public BadgePromoEvent(Long userId, Long eventTime, BadgePromoItem promo, EventsStorage storage) {
        super(userId, eventTime);
        this.promo = promo;
        this.storage = storage;
    }

    @Override
    public void onShown() {
        super.onShown();
        storage.badgePromoShown(promo);
    }
}
