package drug.vokrug.activity.mian.friends;

import android.util.Pair;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.FriendshipRequestNotification;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.NotificationStorage;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;

/**
 * Builds the grouped, sorted friends list and stores it on the current user. It runs on the client
 * core's second timer, not the UI thread.
 */
public class FriendsListSortTask extends TimerTask {
    private static final Comparator<FriendshipRequestNotification> requestComparator = new FriendsListSortTask$1();
    private static final Comparator<FriendListItem> onlineComparator = new FriendsListSortTask$2();
    private static final Comparator<FriendListItem> nameComparator = new FriendsListSortTask$3();
    private static Comparator<FriendListItem> birthdayComparator = new FriendsListSortTask$4();

    @Override
    public void run() {
        // Add order sets display order: requests, fresh familiars, birthdays, online, offline,
        // familiars. The lists are built separately, so one user can appear in several groups, for
        // example birthdays and online.
        List<List<FriendListItem>> items = new ArrayList<List<FriendListItem>>();
        List<FriendsListAdapter.GroupType> groupTypes = new ArrayList<FriendsListAdapter.GroupType>();
        addGroup(items, groupTypes, getRequestItems(), FriendsListAdapter.GroupType.REQUEST_IN);
        addGroup(items, groupTypes,  getFreshFamiliarItems(), FriendsListAdapter.GroupType.FRESH_FAMILIAR);
        addGroup(items, groupTypes, getBirthdayItems(), FriendsListAdapter.GroupType.BIRTHDAY);

        Pair<List<FriendListItem>, List<FriendListItem>> pair = getOnlineAndOfflineItems();
        addGroup(items, groupTypes, pair.first, FriendsListAdapter.GroupType.ONLINE);
        addGroup(items, groupTypes, pair.second, FriendsListAdapter.GroupType.OFFLINE);

        addGroup(items, groupTypes,  getFamiliarItems(), FriendsListAdapter.GroupType.FAMILIARS);

        CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
        // With no current user the built list is dropped.
        if (userInfo != null) {
            userInfo.setFriendsList(new SortedFriendsList(items, groupTypes));
        }
    }
    /**
     * Runs once with no delay. Does nothing if the client core is not available yet.
     */
    public static void schedule2() {
        IClientCore clientCore = ClientCore.getInstance();
        if (clientCore != null) {
            clientCore.getTimer2().schedule(new FriendsListSortTask(), 0);
        }
    }
    /**
     * Empty lists are skipped, and items and types are added together. This keeps both lists the
     * same size, as the adapter's setData requires.
     */
    private void addGroup(List<List<FriendListItem>> items, List<FriendsListAdapter.GroupType> groupTypes, List<FriendListItem> item, FriendsListAdapter.GroupType type) {
        if (item.size() > 0) {
            items.add(item);
            groupTypes.add(type);
        }
    }

    /**
     * Users whose getComputedAge is not null and at most 2 become birthday items, tagged with that
     * value and sorted by it.
     */
    private List<FriendListItem> getBirthdayItems() {
        List<FriendListItem> result = new ArrayList<FriendListItem>();

        for (Long userId : UserInfoStorage.getUserIds()) {
            Integer type = UserInfoStorage.getUserInfo(userId).getComputedAge();
            // birthdays today, tomorrow or in two days
            if (type != null && type <= 2) {
                result.add(new FriendListItem(userId, type));
            }
        }
        Collections.sort(result, birthdayComparator);
        return result;
    }
    /**
     * Splits every stored user by online state. Online users are sorted by last update, offline
     * users by nick.
     */
    private Pair<List<FriendListItem>, List<FriendListItem>> getOnlineAndOfflineItems() {
        List<Long> userIds = UserInfoStorage.getUserIds();
        Pair<List<FriendListItem>, List<FriendListItem>> pair =
            new Pair<List<FriendListItem>, List<FriendListItem>>(
                new ArrayList<FriendListItem>(),
                new ArrayList<FriendListItem>()
            );
        for (Long userId : userIds) {
            if (UserInfoStorage.getUserInfo(userId).isOnline()) {
                pair.first.add(new FriendListItem(userId));
            } else {
                pair.second.add(new FriendListItem(userId));
            }
        }
        // The sorts hold the data-change read lock, so the user data the comparators read cannot
        // change mid-sort.
        Lock lock = Components.getUserStorageComponent().getDataChangeLock().readLock();
        lock.lock();
        try {
            Collections.sort(pair.first, onlineComparator);
            Collections.sort(pair.second, nameComparator);
        } finally {
            lock.unlock();
        }
        return pair;
    }
    private List<FriendListItem> getFamiliarItems() {
        CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
        List<FriendListItem> result;
        if (userInfo == null) {
            result = Collections.emptyList();
        } else {
            Set<Long> userIds = userInfo.getFamiliars();
            result = new ArrayList<FriendListItem>();
            for (Long userId : userIds) {
                result.add(new FriendListItem(userId));
            }
            Collections.sort(result, nameComparator);
        }
        return result;
    }
    private List<FriendListItem> getFreshFamiliarItems() {
        CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
        List<FriendListItem> result;
        if (userInfo == null) {
            result = Collections.<FriendListItem>emptyList();
        } else {
            result = new ArrayList<FriendListItem>();
            for (Long userId : userInfo.getFreshFamiliars()) {
                result.add(new FriendListItem(userId));
            }
            Collections.sort(result, nameComparator);
        }
        return result;
    }
    private List<FriendListItem> getRequestItems() {
        // Sorts the list returned by the notification storage in place, oldest request first.
        List<FriendshipRequestNotification> notifications = NotificationStorage.getInstance().getNotifications();
        Collections.sort(notifications, requestComparator);
        List<FriendListItem> items = new ArrayList<FriendListItem>();
        for (FriendshipRequestNotification notification : notifications) {
            items.add(new FriendListItem(notification.getUserId()));
        }
        return items;
    }
}
