/*
 * Holds the signed-in user's guest list and a count of new guests, and publishes both through
 * BehaviorProcessors that replay the latest value. Guests are kept in a map keyed by user id. Each
 * addGuests call merges into that map and emits a sorted snapshot. syncGuestList downloads all
 * pages through ListDownloader (command 77) and merges the result on the UI thread. The mutating
 * methods assert the main thread, so the map and offlineGuestCount are only touched there. The
 * new-guest count is the highlighted guests plus a separately set offline count.
 */
package drug.vokrug.system.component.guests;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.bus.EventBus;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.IDestroyable;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.notifications.push.domain.NotificationTypes;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.Maps;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.test.Assert;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mvp.list.Chunk;

@UserScope
public class GuestsComponent implements IDestroyable {

    /**
     * Negating the time comparison reverses it, so newer visits come first; equal times fall back
     * to user id ascending. For example, (time 200, uid 5), (100, 3), (100, 9) sort in that order.
     */
    private static final Comparator<Guest> VISIT_TIME_AND_UID_COMPARATOR = (g1, g2) -> {
        int result = Utils.compareLongs(g1.getTime(), g2.getTime());
        if (result != 0) {
            return -result;
        }
        return Utils.compareLongs(g1.getUserId(), g2.getUserId());
    };


    /**
     * One entry per user id; a later visit replaces the earlier one.
     */
    private final Map<Long, Guest> guestMap = Maps.newHashMap();
    private final BehaviorProcessor<List<Guest>> rxGuests = BehaviorProcessor.createDefault(Collections.emptyList());
    /**
     * Starts at 0; it is re-emitted after each merge, after each offline-count change and after
     * marking all guests as old.
     */
    private final BehaviorProcessor<Integer> rxGuestsNotificationCount = BehaviorProcessor.createDefault(0);
    
    private final CompositeDisposable requests = new CompositeDisposable();
    private final ListDownloader<Guest> dataProvider;
    private final int cfgChunkLimit;
    /**
     * Set from outside via setOfflineGuestCount and added to the highlighted count.
     */
    private long offlineGuestCount;

    @Inject
    public GuestsComponent() {
        this.dataProvider = new ListDownloader<>(new GuestListParser(), new GuestCommandFactory());
        this.cfgChunkLimit = Config.GUEST_SYNC_CHUNK_SIZE.getInt();
    }

    public Flowable<List<Guest>> guests() {
        return rxGuests;
    }

    public Flowable<Integer> guestNotificationCount() {
        return rxGuestsNotificationCount;
    }

    public int guestsNotificationCountValue() {
        return rxGuestsNotificationCount.getValue();
    }

    private int getNewGuestsCount() {
        Assert.assertMainThread();
        int result = 0;
        for (Guest guest : guestMap.values()) {
            if (guest.isHighlighted()) {
                result++;
            }
        }
        return result;
    }

    public void markAllGuestsAsOld() {
        // Clears guest push notifications before resetting highlights and both counts. rxGuests is
        // not re-emitted, so list subscribers keep the same Guest objects, now unhighlighted.
        Components.getNotificationsAppScopeUseCases().removeNotifications(NotificationTypes.GUEST);

        Assert.assertMainThread();
        for (Guest guest : guestMap.values()) {
            guest.unhighlight();
        }
        offlineGuestCount = 0;
        rxGuestsNotificationCount.onNext(0);
    }

    public void addGuests(List<Guest> guests, boolean markAsNew) {
        Assert.assertMainThread();
        for (Guest guest : guests) {
            addGuest(guest, markAsNew);
        }
        // The snapshot is a new list each time, so earlier emissions are not changed by later
        // merges.
        ArrayList<Guest> sortedGuests = new ArrayList<>(guestMap.values());
        Collections.sort(sortedGuests, VISIT_TIME_AND_UID_COMPARATOR);
        rxGuests.onNext(sortedGuests);
        rxGuestsNotificationCount.onNext(getTotalNewGuestCount());
    }

    public void setOfflineGuestCount(long offlineGuestCount) {
        Assert.assertMainThread();
        this.offlineGuestCount = offlineGuestCount;
        rxGuestsNotificationCount.onNext(getTotalNewGuestCount());
    }

    /**
     * Offline count 3 plus 2 highlighted guests gives 5; the long is narrowed to int.
     */
    public int getTotalNewGuestCount() {
        return (int) offlineGuestCount + getNewGuestsCount();
    }

    public void syncGuestList() {
        // Results are moved to the UI thread because addGuests asserts the main thread. Synced
        // guests are merged with markAsNew false, so they never raise the count. The subscription
        // is kept in requests so destroy() can dispose it.
        requests.add(dataProvider.getList(cfgChunkLimit)
                .observeOn(UIScheduler.uiThread())
                .subscribe(guests ->
                        addGuests(guests, false), RxUtilsKt.LOG_THROWABLE));
    }

    private void addGuest(final Guest newGuest, boolean markAsNew) {
        Assert.assertMainThread();
        Long userId = newGuest.getUserId();
        Guest oldGuest = guestMap.get(userId);
        // A guest whose visit time equals the stored one is skipped entirely, so a repeat keeps
        // its old highlight and posts no tab event.
        if (oldGuest != null
                && oldGuest.getTime().equals(newGuest.getTime())) {
            return;
        }
        if (markAsNew) {
            // Each new guest highlighted here posts its own TabNotificationEvent, so a batch of
            // three posts three events.
            newGuest.highlight();
            EventBus.instance.postUI(new TabNotificationEvent());
        }
        // A replacement that is not marked as new is stored unhighlighted, even if the guest it
        // replaces was highlighted.
        guestMap.put(userId, newGuest);
    }

    @Override
    public void destroy() {
        requests.dispose();
    }

    private static class GuestListParser implements Function<Object[], Chunk<Guest>> {

        @Override
        public Chunk<Guest> apply(Object[] t) throws Exception {
            // Answer layout: t[0] is a Boolean pair passed to the chunk as two more-data flags,
            // and t[1] holds one collection per guest. Each collection has the user data first and
            // the visit time second.
            ICollection[] guestData = (ICollection[]) t[1];
            Boolean[] chunkParams = (Boolean[]) t[0];
            Boolean hasMoreData = chunkParams[0];
            Boolean hasMoreGuests = chunkParams[1];

            List<Guest> guests = new ArrayList<>();
            for (ICollection e : guestData) {
                Iterator iterator = e.iterator();
                UserInfo userInfo = UserInfoFactory.getInstance().getUser(iterator.next());
                Long serverTimeOfVisit = (Long) iterator.next();
                guests.add(new Guest(userInfo.getId(), serverTimeOfVisit));
            }
            return new Chunk<>(hasMoreData, hasMoreGuests, guests);
        }
    }

    public static class GuestCommandFactory implements ListDownloader.CommandFactory {

        @Override
        public Command create(int limit, int offset) {
            // Command 77 carries [limit, offset] as Integers; ListDownloader supplies both for
            // each page.
            Command cmd = new Command(77, Components.getCommandQueueComponent());
            cmd.addParam(new Integer[]{limit, offset});
            return cmd;
        }
    }

}
