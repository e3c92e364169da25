/*
 * Keeps the in-memory list of events for the current user. It merges arrivals by equality and
 * version, counts unseen ones, tracks the earliest server time among non-ad events, and posts
 * sorted lists on the event bus. It also runs a badge promo experiment read from config: on login
 * or on a config change it decides whether a promo event is added, either at once or after a timer
 * delay. While a promo is due, incoming system badge events are marked shown. The list is guarded
 * by the instance monitor, while the full-list flag and the last sorted list are volatile.
 */
package drug.vokrug.system;

import com.ralvilin.net.client.IConfigListener;

import drug.vokrug.activity.mian.events.EventEvent;
import drug.vokrug.activity.mian.events.EventsSortTask;
import drug.vokrug.activity.mian.events.cfg.BadgePromoExperiment;
import drug.vokrug.activity.mian.events.cfg.BadgePromoItem;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.AdEvent;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.events.BadgeAddedEvent;
import drug.vokrug.objects.system.events.BadgePriceChangedEvent;
import drug.vokrug.objects.system.events.BadgePromoEvent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class EventsStorage extends CoreComponent {

    private final List<Event> events = new ArrayList<>();

    /**
     * Re-runs the experiment check when its config key changes, but only while a current user
     * exists.
     */
    private final IConfigListener badgesPromoConfigListener = new IConfigListener() {
        @Override
        public void onValueChanged(String key, String value) {
            if (users.getCurrentUser() != null) {
                updateExperiment();
            }
        }
    };


    /**
     * Volatile because it is read and written without the storage lock.
     */
    private volatile boolean fullList = false;
    /**
     * Starts at Long.MAX_VALUE so that any real non-ad event time lowers it. It stays at MAX_VALUE
     * until such an event arrives.
     */
    private long earliestEventTime = Long.MAX_VALUE;

    private final AdsComponent adsComponent;
    final TimerComponent timer;
    final PreferencesComponent prefs;
    final UserStorageComponent users;

    public EventsStorage(AdsComponent adsComponent, TimerComponent timer, PreferencesComponent prefs, UserStorageComponent users) {
        super();
        this.adsComponent = adsComponent;
        this.timer = timer;
        this.prefs = prefs;
        this.users = users;

        // destroy() unregisters this listener again.
        Config.watchKey(Config.EVENTS_PROMO_EXPERIMENT.getKey(), badgesPromoConfigListener);
    }

    public static boolean isSystemBadgeEvent(Event event) {
        return event instanceof BadgePriceChangedEvent || event instanceof BadgeAddedEvent;
    }

    @Override
    public void destroy() {
        synchronized (this) {
            events.clear();
        }
        Config.removeListener(badgesPromoConfigListener);
    }

    public static EventsStorage getOptionalInstance() {
        return getInstance();
    }

    public static EventsStorage getInstance() {
        return ClientCore.getInstance().getComponent(EventsStorage.class);
    }

    /**
     * Returns a copy, so callers can iterate it without holding the lock while the stored list
     * changes.
     */
    public synchronized List<Event> getAllEvents() {
        List<Event> result = new ArrayList<Event>();

        for (Event event : events) {
            result.add(event);
        }

        return result;
    }

    public synchronized int getNewEventsCount() {
        int count = 0;

        for (Event event : events) {
            if (!event.isShownForUser()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Merge rule: the first stored event equal to the new one is replaced only if the new version
     * is strictly higher, and otherwise the new one is dropped. For example, with v3 stored, an
     * incoming v3 is skipped and an incoming v4 replaces it. Removing inside the loop works only
     * because the loop breaks right after, so the iterator never advances again.
     */
    public synchronized void addEvent(Event event, boolean silent) {
        boolean skip = false;

        for (Event added : events) {
            if (added.equals(event)) {
                // an equal event with the same or a newer version is already stored
                skip = added.getVersion() >= event.getVersion();

                if(!skip) {
                    events.remove(added);
                }

                break;
            }
        }


        // onShown() runs only when not silent. The ads component hears of every event that is
        // actually stored.
        if (!skip) {
            events.add(event);
            if (!silent)
                event.onShown();
            adsComponent.onNewEventItem(event, this);
        }


        // Runs even for skipped duplicates, so a resent event can still lower the earliest time.
        // Ad events never count.
        Long time = event.getServerEventTime();
        if (time < earliestEventTime && !(event instanceof AdEvent)) {
            earliestEventTime = time;
        }

        // While a promo is due, badge price or badge added events are marked shown, even skipped
        // ones, so they add nothing to the unseen count.
        if (shouldFilterBadgesEvents() && isSystemBadgeEvent(event)) {
            event.setShownForUser(true);
        }
    }

    public synchronized Long getEarliestEvent() {
        return earliestEventTime;
    }

    public boolean isFullList() {
        return fullList;
    }

    public void setFullList(boolean fullList) {
        this.fullList = fullList;
    }

    /**
     * Besides flagging every event, this resets the current user's guest sync counter. It then
     * reposts the last sorted list so subscribers receive it again after the flags change.
     */
    public void markAllAsShown() {
        synchronized (this) {
            for (Event event : events) {
                if (!event.isShownForUser()) {
                    event.setShownForUser(true);
                }
            }
        }
        CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
        if (currentUser != null) {
            currentUser.setLastGuestSync(0);
        }

        // Copied to a local so that a concurrent setLastSortedEventList cannot make the null check
        // and the post see different values.
        EventEvent lastSortedEventList = this.lastSortedEventList;
        if (lastSortedEventList != null) {
            EventBus.instance.post(lastSortedEventList);
        }
    }

    private volatile EventEvent lastSortedEventList;
    public void setLastSortedEventList(List<Event> list) {
        // Captures the full-list flag as it is at this moment into the posted event.
        EventEvent sortedEventList = lastSortedEventList = new EventEvent(isFullList(), list);
        EventBus.instance.post(sortedEventList);
    }

    public EventEvent getLastSortedEventList() {
        return lastSortedEventList;
    }

    public void logined() {
        updateExperiment();
    }

    private BadgePromoExperiment badgesPromoConfig;
    private boolean promoWillBeShown;

    /**
     * The promo is due when the config is enabled and the per-promo counter is at most loginCount
     * - 1. For example, loginCount 3 allows it at counters 0, 1 or 2. Version "onLogin" adds it at
     * once, and "onLoginWithTimeout" schedules it after timeout milliseconds on the shared timer.
     * Any other version sets the flag without adding a promo.
     */
    final void updateExperiment() {
        badgesPromoConfig = Config.EVENTS_PROMO_EXPERIMENT.parseJsonConfig(BadgePromoExperiment.class);

        if (badgesPromoConfig != null && badgesPromoConfig.enabled) {
            if (prefs.getCounter(counterForPromo(badgesPromoConfig.promo)) <= badgesPromoConfig.loginCount - 1) {
                promoWillBeShown = true;
                BadgePromoEvent promoEvent = new BadgePromoEvent(users.getSystemUserId(),
                        TimeUtils.getServerTime(), badgesPromoConfig.promo, this);
                if (badgesPromoConfig.version.equals("onLogin")) {
                    addPromo(promoEvent);
                } else if (badgesPromoConfig.version.equals("onLoginWithTimeout")) {
                    timer.getTimer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            addPromo(promoEvent);
                        }
                    }, badgesPromoConfig.timeout);
                }
            } else {
                promoWillBeShown = false;
            }
        } else {
            promoWillBeShown = false;
        }
    }

    /**
     * The key combines the promo's counter and id, so changing either one starts a fresh count in
     * preferences.
     */
    private String counterForPromo(BadgePromoItem promo) {
        return String.format("badge_promo_counter_%d_badge_id_%d", promo.counter, promo.id);
    }

    /**
     * Adds the event non-silently, re-sorts, then posts a tab notification. When reached through
     * the timed path, this runs on the timer thread.
     */
    final void addPromo(BadgePromoEvent promoEvent) {
        addEvent(promoEvent, false);
        EventsSortTask.sortEvents();
        EventBus.instance.post(new TabNotificationEvent());
    }

    public void badgePromoShown(BadgePromoItem item) {
        // Each call raises the counter that updateExperiment compares against loginCount.
        prefs.increaseCounter(counterForPromo(item));
    }

    /**
     * This is the same flag that makes addEvent mark system badge events as shown.
     */
    public boolean shouldFilterBadgesEvents() {
        return promoWillBeShown;
    }
}
