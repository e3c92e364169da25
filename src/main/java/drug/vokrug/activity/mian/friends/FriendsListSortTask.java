/*
 * Rebuilds the current user's grouped friend list as a TimerTask. Each run gathers friend
 * requests, fresh familiars, near birthdays, online users, offline users and familiars, sorts each
 * group, and drops any group that is empty. The surviving groups and their GroupType values go
 * into two parallel lists of equal length, which is the shape FriendsListAdapter.setData asserts.
 * These lists are wrapped in a SortedFriendsList and stored on the current user. schedule2 queues
 * one immediate run on the client core's second timer.
 */
package drug.vokrug.activity.mian.friends;

import android.util.Pair;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.FriendshipRequestNotification;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.NotificationStorage;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;

public class FriendsListSortTask extends TimerTask {
    /**
     * The comparators hold no state, so static instances are shared by every run.
     */
    private static final Comparator<FriendshipRequestNotification> requestComparator = new RequestComparator();
    private static final Comparator<FriendListItem> onlineComparator = new OnlineComparator();
    private static final Comparator<FriendListItem> nameComparator = new NameComparator();
    private static Comparator<FriendListItem> birthdayComparator = new BirthdayComparator();

    @Override
    public void run() {
        List<List<FriendListItem>> items = new ArrayList<List<FriendListItem>>();
        List<FriendsListAdapter.GroupType> groupTypes = new ArrayList<FriendsListAdapter.GroupType>();
        // The order of these calls fixes the order of the groups on screen.
        addGroup(items, groupTypes, getRequestItems(), FriendsListAdapter.GroupType.REQUEST_IN);
        addGroup(items, groupTypes,  getFreshFamiliarItems(), FriendsListAdapter.GroupType.FRESH_FAMILIAR);
        addGroup(items, groupTypes, getBirthdayItems(), FriendsListAdapter.GroupType.BIRTHDAY);

        Pair<List<FriendListItem>, List<FriendListItem>> pair = getOnlineAndOfflineItems();
        addGroup(items, groupTypes, pair.first, FriendsListAdapter.GroupType.ONLINE);
        addGroup(items, groupTypes, pair.second, FriendsListAdapter.GroupType.OFFLINE);

        addGroup(items, groupTypes,  getFamiliarItems(), FriendsListAdapter.GroupType.FAMILIARS);

        CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
        // With no current user the sorted result is discarded.
        if (userInfo != null) {
            userInfo.setFriendsList(new SortedFriendsList(items, groupTypes));
        }
    }
    public static void schedule2() {
        IClientCore clientCore = ClientCore.getInstance();
        if (clientCore != null) {
            // Delay 0 runs the task as soon as the timer is free. Nothing is scheduled when the
            // client core is null.
            clientCore.getTimer2().schedule(new FriendsListSortTask(), 0);
        }
    }
    private void addGroup(List<List<FriendListItem>> items, List<FriendsListAdapter.GroupType> groupTypes, List<FriendListItem> item, FriendsListAdapter.GroupType type) {
        // Groups and types are added together, which keeps the two lists the same length when a
        // group is skipped.
        if (item.size() > 0) {
            items.add(item);
            groupTypes.add(type);
        }
    }

    private List<FriendListItem> getBirthdayItems() {
        List<FriendListItem> result = new ArrayList<FriendListItem>();

        for (Long userId : UserInfoStorage.getUserIds()) {
            // The value is stored as the item's group type, which FriendsListAdapter renders as
            // today (0), tomorrow (1) or in two days (2).
            Integer type = UserInfoStorage.getUserInfo(userId).getComputedAge();
            // birthdays today, tomorrow or in two days
            if (type != null && type <= 2) {
                result.add(new FriendListItem(userId, type));
            }
        }
        // Sorts ascending by that value, so today's birthdays come before tomorrow's.
        Collections.sort(result, birthdayComparator);
        return result;
    }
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
        // Only the sorting runs under the read lock, because the comparators read user info
        // repeatedly while sorting. Splitting users into online and offline happens before the
        // lock is taken.
        Lock lock = Components.getUserStorageComponent().getDataChangeLock().readLock();
        lock.lock();
        try {
            Collections.sort(pair.first, onlineComparator);
            // Offline users are ordered by nick only, while online users use last-update order.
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
            // The empty immutable list is never added to because addGroup drops empty groups.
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
        List<FriendshipRequestNotification> notifications = NotificationStorage.getInstance().getNotifications();
        // Sorts the list returned by the storage in place, oldest request first. For example,
        // times 200 and 100 put the request at 100 first.
        Collections.sort(notifications, requestComparator);
        List<FriendListItem> items = new ArrayList<FriendListItem>();
        for (FriendshipRequestNotification notification : notifications) {
            items.add(new FriendListItem(notification.getUserId()));
        }
        return items;
    }

    static final class RequestComparator implements Comparator<FriendshipRequestNotification> {
        @Override
        public int compare(FriendshipRequestNotification lhs, FriendshipRequestNotification rhs) {
            // signum keeps the result at -1, 0 or 1 whatever the size of the difference.
            return Long.signum(lhs.getTime() - rhs.getTime());
        }
    }

    static final class OnlineComparator implements Comparator<FriendListItem> {
        // Current user goes last; then users with a known last update, newest first; then by nick.
        @Override
        public int compare(FriendListItem lhs, FriendListItem rhs) {
            Long cuid = UserInfoStorage.getCurrentUserId();
            if (lhs.getUserInfo().getId().equals(cuid)) {
                return 1;
            } else if (rhs.getUserInfo().getId().equals(cuid)) {
                return -1;
            } else {
                // -1 marks an unknown last update. Two unknown users are ordered by a
                // case-sensitive nick compare, unlike NameComparator. When only one is unknown,
                // the user with a known update comes first.
                if (lhs.getUserInfo().getLastUpdate() == -1 || rhs.getUserInfo().getLastUpdate() == -1) {
                    if (lhs.getUserInfo().getLastUpdate() == -1 && rhs.getUserInfo().getLastUpdate() == -1) {
                        return lhs.getUserInfo().getNick().compareTo(rhs.getUserInfo().getNick());
                    }
                    if (lhs.getUserInfo().getLastUpdate() != -1) {
                        return rhs.getUserInfo().getLastUpdate() == -1 ? -1 : 0;
                    } else {
                        return 1;
                    }
                }
                // Arguments are passed rhs first so that larger, newer last-update values sort
                // earlier.
                return Utils.compareLongs(rhs.getUserInfo().getLastUpdate(), lhs.getUserInfo().getLastUpdate());
            }
        }
    }

    static final class NameComparator implements Comparator<FriendListItem> {
        @Override
        public int compare(FriendListItem lhs, FriendListItem rhs) {
            // Null nicks sort after all others, and the remaining nicks compare
            // case-insensitively. For example, "Alice" comes before "bob" because "alice" < "bob".
            String nick1 = lhs.getUserInfo().getNick();
            String nick2 = rhs.getUserInfo().getNick();
            if (nick1 == null && nick2 == null) {
                return 0;
            }
            if (nick1 == null) {
                return 1;
            }
            if (nick2 == null) {
                return -1;
            }
            return nick1.toLowerCase().compareTo(nick2.toLowerCase());
        }
    }

    static final class BirthdayComparator implements Comparator<FriendListItem> {
        @Override
        public int compare(FriendListItem lhs, FriendListItem rhs) {
            // Compares the birthday buckets 0 to 2 stored as group type. Items here always have a
            // non-null type, since getBirthdayItems sets one on each of them.
            return Integer.signum(lhs.getGroupType().intValue() - rhs.getGroupType().intValue());
        }
    }
}
