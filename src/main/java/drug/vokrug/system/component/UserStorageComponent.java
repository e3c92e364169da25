/*
 * Holds the signed-in user, an LRU cache of other users' UserInfo and the list of friend ids, all
 * sharing one ReadWriteLock. At construction, if StateComponent has a saved user, it rebuilds a
 * CurrentUserInfo from the stored fields, applies the saved server time offset and requests fresh
 * info for that id. Lookups check the current user before the cache, and getUser also sends a
 * small-info request for uncached ids, deduplicated through currentRequests. Friends weigh nothing
 * in the cache and are put back when evicted, so each friend-list change first pulls the affected
 * entries out of the cache and reinserts them afterwards so their weight is recomputed.
 */
package drug.vokrug.system.component;

import android.content.Context;
import androidx.collection.LruCache;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.Config;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.UserSmallInfoCommand;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.payments.impl.Billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UserStorageComponent extends CoreComponent {
    public static final String CRASH_STATS_FRIENDS_KEY = "FriendsCount";

    /**
     * volatile, so a replacement is seen by other threads without a lock; null while nobody is
     * signed in.
     */
    private volatile CurrentUserInfo currentUser;
    private final LruCache<Long, UserInfo> users = newCache();
    private final CopyOnWriteArrayList<Long> friends = new CopyOnWriteArrayList<Long>();
    /**
     * Ids with a small-info request in flight, which sendRequest uses to skip duplicates; the
     * request callbacks remove them.
     */
    Queue<Long> currentRequests = new ConcurrentLinkedQueue<Long>();
    private Long systemUserId = 1L;

    private final ReadWriteLock dataChangeLock = new ReentrantReadWriteLock();

    final CommandQueueComponent commandQueue;
    final StateComponent state;
    final Billing billing;
    final InvitesComponent invites;

    public UserStorageComponent(Context context, CommandQueueComponent commandQueue, StateComponent state, Billing billing,
            InvitesComponent invites) {
        this.commandQueue = commandQueue;
        this.state = state;
        this.billing = billing;
        this.invites = invites;
        // Restores the saved user: the server time offset is applied, a refresh request is sent
        // for the id, and a CurrentUserInfo is filled from the stored fields plus any saved search
        // before it becomes current.
        if (state.hasSavedUser()) {
            long currentUserId = state.getUserId();
            final String currentUserNick = state.getUserNick();
            long currentUserPhotoId = state.getUserPhotoId();
            String currentUserCountry = state.getUserCountry();
            long serverTimeShift = state.getServerTimeShift();
            String userCity = state.getUserCity();
            long userBadge = state.getUserBadge();
            TimeUtils.setServerTimeOffset(serverTimeShift);
            AuthCredentials credentials = state.getAuthCredentials();
            sendRequest(currentUserId);
            CurrentUserInfo storedUser = new CurrentUserInfo(currentUserId, dataChangeLock, state);
            storedUser.setNick(currentUserNick);
            storedUser.setPhotoId(currentUserPhotoId);
            storedUser.setRegionKey(state.getUserRegion());
            storedUser.setCredentials(credentials);
            storedUser.setRegionCode(currentUserCountry);
            storedUser.setBadgeId(userBadge);
            storedUser.setCity(userCity);
            SearchParams2 searchParams = state.getCurrentSearch(this);
            if (searchParams != null) {
                storedUser.setSearchParams(searchParams);
            }
            // setCurrentUser writes these same values back to state and registers the user with
            // billing and invites.
            setCurrentUser(storedUser);
        }
    }

    @Override
    public void destroy() {
        clearAll();
    }

    private void clearAll() {
        currentUser = null;
        // Friends are taken out of both the cache and the list before evictAll, because evictAll
        // reports every entry as evicted and keepFriendOnEvict would put a friend straight back.
        detachCached(friends);
        friends.clear();
        users.evictAll();
        // A negative id takes the clearing branch of setUser, so the null user info is allowed.
        state.setUser(-1, "", null);
    }

    /**
     * Checks the current user, then the cache. On a miss it returns a new UserInfo that is not put
     * in the cache and starts a request for that id.
     */
    public UserInfo getUser(Long userId) {
        UserInfo ret;
        if (isCurrentUser(userId)) {
            ret = currentUser;
        } else {
            ret = users.get(userId);
            if (ret == null) {
                ret = new UserInfo(userId, dataChangeLock);
                sendRequest(userId);
            }
        }
        return ret;
    }

    /**
     * Like getUser, but returns null on a cache miss and sends no request.
     */
    public UserInfo getUserWithoutCreate(Long userId) {
        UserInfo ret;
        if (isCurrentUser(userId)) {
            ret = currentUser;
        } else {
            ret = users.get(userId);
        }
        return ret;
    }

    private void sendRequest(final Long userId) {
        // Negative ids are skipped. All three callbacks only clear the in-flight mark, so the same
        // id can be requested again once any outcome arrives.
        if (!currentRequests.contains(userId) && userId >= 0) {
            currentRequests.add(userId);
            UserSmallInfoCommand userIdsRequest = new UserSmallInfoCommand(userId);
            userIdsRequest.send(new Command.OnParseFinished() {
                @Override
                public void onTimeout() {
                    removeCurrentRequest();

                }

                @Override
                public void onError(long errorCode) {
                    removeCurrentRequest();

                }

                @Override
                public void onSuccess(long requestCode, Object[] result) {
                    removeCurrentRequest();

                }

                private void removeCurrentRequest() {
                    currentRequests.remove(userId);

                }
            });
        }
    }

    /**
     * On a miss this creates and caches a new UserInfo but, unlike getUser, sends no request.
     */
    public UserInfo getOrCreateUser(long userId) {
        UserInfo ret;
        if (isCurrentUser(userId)) {
            ret = currentUser;
        } else {
            ret = users.get(userId);
            if (ret == null) {
                ret = new UserInfo(userId, dataChangeLock);
                users.put(userId, ret);
            }
        }
        return ret;
    }

    private LruCache<Long, UserInfo> newCache() {
        // The capacity comes from config and counts only non-friends, since a friend weighs 0:
        // with a capacity of, say, 100, the cache holds 100 non-friends plus any number of
        // friends.
        return new LruCache<Long, UserInfo>((int) Config.getLong(Config.USER_STORAGE_SIZE_KEY)) {
            @Override
            protected void
                    entryRemoved(boolean evicted, Long key, UserInfo oldValue, UserInfo newValue) {
                // Runs on eviction, removal and replacement; only an evicted friend is put back,
                // so it stays cached.
                keepFriendOnEvict(evicted, key, oldValue, newValue);
            }

            @Override
            protected int sizeOf(Long key, UserInfo value) {
                return calculateSize(key, value);
            }

            protected int calculateSize(Long userId, UserInfo userInfo) {
                return isFriend(userId) ? 0 : 1;
            }

            protected void keepFriendOnEvict(boolean evicted, Long key, UserInfo oldValue,
                    UserInfo newValue) {
                // Putting it back makes it the most recently used entry, so trimming moves on to
                // the next eldest.
                if (evicted && isFriend(oldValue.getId())) {
                    put(oldValue.getId(), oldValue);
                }
            }
        };
    }

    /**
     * The incoming user inherits the previous user's search params. currentUser must be non-null,
     * since its id and region are read, and the server time offset is persisted on every switch.
     */
    public void setCurrentUser(CurrentUserInfo currentUser) {
        if (this.currentUser != null) {
            currentUser.setSearchParams(this.currentUser.getSearchParams());
        }
        this.currentUser = currentUser;
        billing.createUserSpecificServices(currentUser);
        invites.currentUserCreated(currentUser);
        state.setUser(currentUser.getId(), currentUser.getRegionKey(), currentUser);
        state.setServerTimeShift(TimeUtils.getServerTimeOffset());
    }

    public CurrentUserInfo getCurrentUser() {
        return currentUser;
    }

    public boolean isCurrentUser(long userId) {
        return currentUser != null ? currentUser.getId().equals(userId) : false;
    }

    public boolean isCurrentUser(UserInfo user) {
        return isCurrentUser(user.getId());
    }

    /**
     * Looks only in the cache, so the current user reads as absent unless it is also cached; the
     * get also refreshes the entry's recency.
     */
    public boolean hasUser(Long userId) {
        return users.get(userId) != null;
    }

    public boolean isFriend(long id) {
        return friends.contains(id);
    }

    /**
     * A cached entry is removed before the id joins the list and is re-added after, because its
     * sizeOf drops from 1 to 0 and LruCache needs an entry's size to stay the same while it is
     * cached.
     */
    public void addFriend(Long id) {
        if (!isFriend(id)) {
            List<UserInfo> detached = detachCached(Collections.singletonList(id));
            friends.add(id);
            reattach(detached);
            setupFriendsCrashStats();
        }
    }

    public List<Long> getFriends() {
        return friends;
    }

    /**
     * Runs the same detach and reattach as addFriend, even for an id that is not a friend, where
     * it only reinserts that id's cached entry.
     */
    public void removeFriend(Long id) {
        List<UserInfo> detached = detachCached(Collections.singletonList(id));
        friends.remove(id);
        reattach(detached);
        setupFriendsCrashStats();
    }

    public void replaceFriendsList(List<Long> friendsList) {
        // Entries for both the old and the new friend ids are detached, since either group may
        // change weight; an id in both lists is detached only once because the first pass already
        // removed it.
        List<UserInfo> detached = detachCached(friends);
        detached.addAll(detachCached(friendsList));
        friends.clear();
        friends.addAll(friendsList);
        reattach(detached);
        setupFriendsCrashStats();
    }

    public void setSystemUserId(Long systemUserId) {
        this.systemUserId = systemUserId;
    }

    public Long getSystemUserId() {
        return systemUserId;
    }
    
    private void setupFriendsCrashStats() {
        CrashCollector.setInt(CRASH_STATS_FRIENDS_KEY, friends.size());
    }

    private List<UserInfo> detachCached(Iterable<Long> ids) {
        List<UserInfo> detached = new ArrayList<UserInfo>();
        for (Long id : ids) {
            UserInfo cached = users.remove(id);
            if (cached != null) {
                detached.add(cached);
            }
        }
        return detached;
    }

    private void reattach(List<UserInfo> detached) {
        for (UserInfo userInfo : detached) {
            users.put(userInfo.getId(), userInfo);
        }
    }

    public boolean isSystemUser(Long userId) {
        return systemUserId.equals(userId);
    }

    /**
     * LruCache.size sums sizeOf, so this counts cached non-friends only; cached friends add 0.
     */
    public long getSize() {
        return users.size();
    }

    public void onLogout() {
        clearAll();
    }

    /**
     * Replacing an existing entry is not an eviction, so keepFriendOnEvict does nothing for the
     * old value.
     */
    public void store(UserInfo userInfo) {
        users.put(userInfo.getId(), userInfo);
    }

    /**
     * The same lock is handed to every UserInfo created here and to the restored current user.
     */
    public ReadWriteLock getDataChangeLock() {
        return dataChangeLock;
    }

    public int friendsCount() {
        return friends.size();
    }
    
    /** The signed-in user's UsersRepository; null while nobody is signed in. */
    @Deprecated
    public static UsersRepository get() {
        return Components.getUserStorageComponent();
    }

    public Long getAnyCurrentUserId() {
        return currentUser == null ? 0 : currentUser.getId();
    }
}
