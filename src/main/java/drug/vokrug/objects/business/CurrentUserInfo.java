/*
 * Holds the signed-in user's own state on top of UserInfo: album and avatar, money, favorite,
 * ignored and familiar user sets, guests, chat delay, avatar block state, region, search
 * parameters, and ad and contact fields. Changes that others must see go out as side effects.
 * Avatar changes post CurrentUserAvaEvent, block and delay changes send MessagesUpdates, money is
 * written to the StateComponent when there is one, and a new friends list is posted on the
 * EventBus. Guest sync is paged: requestGuestSync starts at page 0, and each GuestPageListener
 * reply asks for the next page until the server reports no more or the configured page limit is
 * reached. The guest set and its id map are guarded together by locking on the guest set.
 */
package drug.vokrug.objects.business;

import drug.vokrug.activity.profile.photos.Photo;
import drug.vokrug.activity.profile.photos.SelfPhotoStorage;
import drug.vokrug.imageloader.domain.ImageType;
import android.text.TextUtils;
import android.util.Log;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.activity.mian.friends.SortedFriendsList;
import drug.vokrug.activity.mian.wall.HardcodedMessagesConfig;
import drug.vokrug.auth.domain.AbTest;
import drug.vokrug.bus.EventBus;
import drug.vokrug.events.CurrentUserAvaEvent;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.command.CanWriteLiveChatCommand;
import drug.vokrug.system.command.GuestListCommand;
import drug.vokrug.system.command.ListCommand.IListCommandReceived;
import drug.vokrug.system.command.SendUserInfoCommand;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.StateComponent;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Maps;
import drug.vokrug.utils.Sets;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReadWriteLock;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public class CurrentUserInfo extends UserInfo {
    /** The current user's album: its photos, uploads and deletions in progress. */
    private final SelfPhotoStorage photoStorage = new SelfPhotoStorage();

    public SelfPhotoStorage getPhotoStorage() {
        return photoStorage;
    }

    /** The user's photo ids as the server lists them, the profile photo (the avatar) first; none: no avatar. */
    public void setPhotosData(Long[] photosData) {
        // An empty array gives avatar 0. For [42, 7] the avatar is 42, and both ids go to the
        // album.
        long avatar = photosData.length > 0 ? photosData[0] : 0L;
        // The event is posted only when the avatar id actually changes, while the album data is
        // refreshed every time.
        if (avatar != getPhotoId()) {
            setPhotoId(avatar);
            EventBus.instance.postUI(new CurrentUserAvaEvent());
        }
        photoStorage.setData(avatar, java.util.Arrays.asList(photosData));
    }

    /** The sign-in values the user was created with (UserInfoFactory.createCurrentUser). */
    private String password;
    private String email;
    private String fullEmail;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullEmail(String fullEmail) {
        this.fullEmail = fullEmail;
    }

    /**
     * Makes the album photo the avatar (first in the album), as setPhotosData tells, and returns the previous avatar's id,
     * which PhotoActions sends along and ChangeDefaultPhotoCommand swaps back when the server refuses.
     */
    public long swapToDefault(long photoId) {
        long oldId = getPhotoId();
        setPhotoId(photoId);
        // Album order is kept from the current list; only the avatar id passed to setData changes.
        List<Long> ids = new ArrayList<>();
        for (Photo photo : photoStorage.getPhotos().getValue()) {
            ids.add(photo.getPhotoId());
        }
        photoStorage.setData(photoId, ids);
        // Posted unconditionally, even if photoId already was the avatar.
        EventBus.instance.postUI(new CurrentUserAvaEvent());
        return oldId;
    }

    /** The ids of the album's photos, in their order (Kotlin's photosData needs the getter beside the setter). */
    public Long[] getPhotosData() {
        List<Long> ids = new ArrayList<>();
        for (Photo photo : photoStorage.getPhotos().getValue()) {
            ids.add(photo.getPhotoId());
        }
        return ids.toArray(new Long[0]);
    }


    private String name2;

    /**
     * Copy-on-write sets let callers iterate the sets handed out by the getters while other code
     * adds or removes ids.
     */
    private final Set<Long> favoriteIds = new CopyOnWriteArraySet<Long>();

    private final Set<Long> ignoredIds = new CopyOnWriteArraySet<Long>();

    private final Set<Long> familiars = new CopyOnWriteArraySet<Long>();

    /** Familiars not seen yet; each change is a new read-only set, emitted to the flow. */
    private final BehaviorProcessor<Set<Long>> freshFamiliars =
            BehaviorProcessor.createDefault(Collections.<Long>emptySet());

    /**
     * Replaced as a whole by setActiveAbTests; starts as an empty set.
     */
    private Set<AbTest.Active> activeAbTests = Collections.emptySet();

    private boolean hasCasinoAccount;

    private long loginCount;

    private AvatarState avatarState = AvatarState.CASUAL;

    private int delayMinutes = 0;

    private final Set<String> seenKeys = new HashSet<String>();

    /**
     * Volatile, so a balance set on one thread is seen by readers on other threads.
     */
    private volatile long money;

    /**
     * Null when built from AppStateComponent; setMoney then updates only the field.
     */
    private final StateComponent stateComponent;

    private final HardcodedMessagesConfig hardcodedMessagesConfig;

    private AuthCredentials credentials;

    private long guestOffset;

    private long lastGuestSync;

    /**
     * Sorted by Guest's own ordering. guestsById maps each user id to its one entry in this set,
     * and both are changed only while holding the lock on this set.
     */
    private final SortedSet<Guest> guests = Sets.newTreeSet();

    private final Map<Long, Guest> guestsById = Maps.newHashMap();

    private volatile SortedFriendsList friendsList = null;

    SearchParams2 searchParams;

    private boolean ready = false;

    private String regionCode;

    /**
     * False until the first requestGuestSync, which therefore requests a full, non-incremental
     * load.
     */
    private volatile boolean guestSyncStarted = false;

    /**
     * Set by requestGuestSync and cleared when paging ends, in onComplete, or at the page limit.
     * getGuestSyncing reads it.
     */
    volatile boolean guestSyncing;

    volatile GuestSyncListener guestSyncListener;

    private int pendingCount;

    long sessionId;

    private String adText = "";

    private String adPhone = "";

    private Long adTtl = 0L;

    private String phone = "";

    private long payerType;

    private List<Long> editableFieldIds = Collections.emptyList();

    /** The money starts from the coins of the saved balance; AppStateComponent keeps no money. */
    public CurrentUserInfo(long id, ReadWriteLock lock, AppStateComponent appStateComponent) {
        super(id, lock);
        // Without a StateComponent, setMoney later changes only the in-memory value.
        this.stateComponent = null;
        this.money = appStateComponent.getCurrentUserBalance().getCoins();
        hardcodedMessagesConfig = Config.WALLS_LIMIT_MESSAGES_TO_HARDCODED.parseJsonConfig(HardcodedMessagesConfig.class);
    }

    public CurrentUserInfo(long id, ReadWriteLock lock, StateComponent stateComponent) {
        super(id, lock);
        this.stateComponent = stateComponent;
        long money = stateComponent.getCurrentUserMoney();
        // A negative stored value is ignored, leaving money at 0.
        if (money >= 0) {
            this.money = money;
        }
        hardcodedMessagesConfig = Config.WALLS_LIMIT_MESSAGES_TO_HARDCODED.parseJsonConfig(HardcodedMessagesConfig.class);
    }

    /**
     * The own id and online known users share one color. Users missing from UserInfoStorage get a
     * second color, and known but offline users a third. The Long must be non-null, because equals
     * is called on it.
     */
    public int getUserColor(Long userId) {
        if (userId.equals(getId())) {
            return 0xff319a00;
        } else if (!UserInfoStorage.hasUser(userId.longValue())) {
            return 0xff5e5e5e;
        } else if (UserInfoStorage.getUser(userId).isOnline()) {
            return 0xff319a00;
        } else {
            return 0xffc4201f;
        }

    }

    public int getNickColor(Long userId) {
        return getUserColor(userId);
    }

    public void removeFavorite(final Long id) {
        favoriteIds.remove(id);
    }

    public void removeIgnored(final long userId) {
        ignoredIds.remove(userId);
    }

    /**
     * Returns false when the id was already a favorite.
     */
    public boolean addFavorite(final Long id) {
        return favoriteIds.add(id);
    }

    public boolean addIgnored(final long idLong) {
        return ignoredIds.add(idLong);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.CURRENT_USER;
    }

    /** All photos of the own album, the uploads in progress included. */
    @Override
    public List<Media> getMedia() {
        List<Media> media = new ArrayList<>();
        List<Photo> photos = photoStorage.getPhotos().getValue();
        if (photos != null) {
            for (Photo photo : photos) {
                media.add(new Media(Media.Type.PHOTO, ImageType.AVATAR.getBigSizeRef(photo.getPhotoId()), null, true));
            }
        }
        return media;
    }

    public String getAdText() {
        return adText;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public String getAdPhone() {
        return adPhone;
    }

    public void setAdPhone(String adPhone) {
        this.adPhone = adPhone;
    }

    public Long getAdTtl() {
        return adTtl;
    }

    public void setAdTtl(Long adTtl) {
        this.adTtl = adTtl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getPayerType() {
        return payerType;
    }

    public void setPayerType(Long payerType) {
        this.payerType = payerType;
    }

    /** The profile fields the server lets the user edit, by Field id. */
    public void setEditableFieldIds(List<Long> editableFieldIds) {
        this.editableFieldIds = editableFieldIds;
    }

    public Set<Long> getFamiliars() {
        return familiars;
    }

    public void addFamiliar(long userId) {
        familiars.add(userId);
    }

    public Set<Long> getFreshFamiliars() {
        // Returns the current snapshot, which is never null because the processor starts with an
        // empty set.
        return freshFamiliars.getValue();
    }

    public Flowable<Set<Long>> getFreshFamiliarsFlow() {
        return freshFamiliars;
    }

    /**
     * Synchronized so two concurrent removals can't both copy the same snapshot and lose one
     * update. A new set is emitted only when the id was present.
     */
    public synchronized void removeFromFreshFamiliars(long userId) {
        Set<Long> fresh = new HashSet<Long>(getFreshFamiliars());
        if (fresh.remove(userId)) {
            freshFamiliars.onNext(Collections.unmodifiableSet(fresh));
        }
    }

    public Set<AbTest.Active> getActiveAbTests() {
        return activeAbTests;
    }

    public void setActiveAbTests(Set<AbTest.Active> activeAbTests) {
        this.activeAbTests = activeAbTests;
    }

    public boolean getHasCasinoAccount() {
        return hasCasinoAccount;
    }

    public long getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(long loginCount) {
        this.loginCount = loginCount;
    }

    public Set<Long> getFavoriteIds() {
        return favoriteIds;
    }

    public Set<Long> getIgnoredIds() {
        return ignoredIds;
    }

    public void setName2(final String name2) {
        this.name2 = name2;
    }


    public void setMoney(long money) {
        this.money = money;
        if (stateComponent != null) {
            stateComponent.setCurrentUserMoney(money);
        }
    }

    public long getMoney() {
        return money;
    }

    /**
     * Allows spending down to exactly zero: money 10 with cost 10 gives true, and cost 11 gives
     * false.
     */
    public boolean hasEnoughMoney(int cost) {
        return money - cost >= 0;
    }

    /**
     * Changes only the field; unlike setMoney, it does not write to the StateComponent.
     */
    public void withdrawMoney(int cost) {
        money -= cost;
    }

    public AvatarState getAvatarState() {
        return avatarState;
    }

    /**
     * Only transitions into or out of BLOCKED send update 11: 1 on entering and 0 on leaving.
     * CASUAL to UPLOADING sends nothing.
     */
    public void setAvatarState(AvatarState avatarState) {
        if (this.avatarState != avatarState) {
            if (this.avatarState == AvatarState.BLOCKED || avatarState == AvatarState.BLOCKED) {
                MessagesUpdates updates = new MessagesUpdates();
                if (this.avatarState != AvatarState.BLOCKED) {
                    updates.putUpdate(11, 1);
                } else {
                    updates.putUpdate(11, 0);
                }
                updates.send();
            }
            this.avatarState = avatarState;
        }
    }

    public boolean hasDelay() {
        return getDelayMinutes() > 0;
    }

    public void setDelayMinutes(int delayMinutes) {
        MessagesUpdates updates = new MessagesUpdates();
        // Going from no delay to a delay schedules CanWriteLiveChatTask one minute past the delay
        // and reports the minutes as update 12; for example, 5 minutes gives 6 × 60000 = 360000
        // ms. Going back to zero reports 0. A change between two positive values schedules nothing
        // and puts no update before send.
        if (this.delayMinutes < 1 && delayMinutes > 0) {
            ClientCore.getInstance().getTimer2().schedule(new CanWriteLiveChatTask(this), 1000 * 60 * (delayMinutes + 1));
            updates.putUpdate(12, delayMinutes);
        } else if (this.delayMinutes > 0 && delayMinutes < 1) {
            updates.putUpdate(12, 0);
        }
        updates.send();

        // Stored only after the comparison above, which needs the old value.
        this.delayMinutes = delayMinutes;
    }

    public int getDelayMinutes() {
        return delayMinutes;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getReady() {
        return ready;
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate it freely.
     */
    public List<Guest> getGuests() {
        synchronized (guests) {
            return Lists.newArrayList(guests);
        }
    }

    public void addGuest(final Guest guest, final boolean online) {
        synchronized (guests) {
            final Guest oldGuest = guestsById.get(guest.getUserId());
            // Replaces the entry only for a new user or a changed time. A repeat with the same
            // time is ignored and keeps its highlight state.
            if (oldGuest == null || !oldGuest.getTime().equals(guest.getTime())) {
                // Guests arriving while online are highlighted, and getOnlineGuestCount counts
                // these.
                if (online) {
                    guest.highlight();
                }
                // The old entry is removed before adding, so the sorted set keeps one entry per
                // user.
                guests.remove(oldGuest != null ? oldGuest : guest);
                guests.add(guest);
                guestsById.put(guest.getUserId(), guest);
            }
        }
    }

    /**
     * Region code "0" is the default region; a null code is not.
     */
    public boolean isDefaultRegion() {
        return "0".equals(regionCode);
    }

    public boolean usesCommonWalls() {
        return isDefaultRegion() && Config.REGION_WALLS_USE_COMMON.asBoolean();
    }

    public void setRegionCode(final String regionCode) {
        this.regionCode = regionCode;
    }

    public void sendUserInfo() {
        SendUserInfoCommand sendUserInfoCommand = new SendUserInfoCommand();
        sendUserInfoCommand.send();
    }

    public void requestGuestSync() {
        Log.d("guestSync", "requestSync");
        guestSyncing = true;
        // The first request loads from scratch; every later one passes incremental = true.
        loadGuestPage(0, guestSyncStarted);
        guestSyncStarted = true;
    }

    // package-private so that the page callback can request the next page
    void loadGuestPage(final int page, final boolean incremental) {
        final int guestSyncChunkSize = Config.GUEST_SYNC_CHUNK_SIZE.asInt();
        // Stops paging once page reaches the configured request limit, ending the sync without
        // notifying the listener.
        if (page >= Config.GUEST_SYNC_MAX_REQUEST_COUNT.asInt()) {
            guestSyncing = false;
            return;
        }
        // Page n asks for one chunk starting at chunk × n; with a chunk of 20, page 2 starts at
        // 40.
        new GuestListCommand(guestSyncChunkSize, guestSyncChunkSize * page, incremental)
                .request(new GuestPageListener(this, page + 1, incremental));
    }

    public boolean getGuestSyncing() {
        return guestSyncing;
    }

    public int getOnlineGuestCount() {
        int count = 0;
        synchronized (guests) {
            for (Guest guest : guestsById.values()) {
                if (guest.isHighlighted()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Clears every highlight, so getOnlineGuestCount drops to 0, and zeroes the offset.
     */
    public void resetGuestOffsets() {
        synchronized (guests) {
            for (Guest guest : guests) {
                guest.unhighlight();
            }
        }
        guestOffset = 0;
    }

    public void setCurrentGuestSyncListener(GuestSyncListener guestSyncListener) {
        this.guestSyncListener = guestSyncListener;
    }

    /**
     * First name, status text and city must all be non-empty.
     */
    public boolean hasRequiredProfile() {
        boolean hasName = !TextUtils.isEmpty(this.getFirstName());
        boolean hasStatus = !TextUtils.isEmpty(this.getStatusText());
        boolean hasCity = !TextUtils.isEmpty(this.getCity());
        return hasName && hasStatus && hasCity;
    }

    public void addGuests(List<Guest> guests) {
        // Holds the lock across the whole batch, so readers see all of it or none of it; addGuest
        // re-enters the same lock. Each guest is added as online, so new or retimed guests are
        // highlighted.
        synchronized (this.guests) {
            for (Guest guest : guests) {
                addGuest(guest, true);
            }
        }
        // Read once into a local, so a concurrent setCurrentGuestSyncListener can't change it
        // between the null check and the call.
        GuestSyncListener listener = guestSyncListener;
        if (listener != null) {
            listener.onSyncComplete();
        }
    }

    public void setGuestOffset(long offset) {
        this.guestOffset = offset;
    }


    public long getGuestOffset() {
        return guestOffset;
    }


    public int getTotalGuestCount() {
        // Offset plus highlighted guests, truncated to int: an offset of 5 with 3 highlighted
        // gives 8.
        return (int) getGuestOffset() + getOnlineGuestCount();
    }


    public long getLastGuestSync() {
        return lastGuestSync;
    }


    public void setLastGuestSync(long lastGuestSync) {
        this.lastGuestSync = lastGuestSync;
    }

    public void resetSearchParams(int version) {
        setSearchParams((SearchParams2) null);
    }


    public SearchParams2 getSearchParams() {
        return searchParams;
    }


    public void setSearchParams(final SearchParams2 searchParams2) {
        // The replaced params are marked used, unless the same object is set again.
        if (this.searchParams != null && this.searchParams != searchParams2) this.searchParams.markUsed();
        this.searchParams = searchParams2;
    }


    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }


    public void setCredentials(AuthCredentials credentials) {
        this.credentials = credentials;
    }


    public AuthCredentials getCredentials() {
        return credentials;
    }


    public String getRegionCode() {
        return regionCode;
    }

    /** The country is the region code that the start stores as the user's country. */
    public String getCountry() {
        return regionCode;
    }


    public void setFriendsList(SortedFriendsList friendsList) {
        this.friendsList = friendsList;
        // Each new list is also posted on the EventBus.
        EventBus.instance.post(friendsList);
    }


    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }


    public long getSessionId() {
        return sessionId;
    }


    public SortedFriendsList getFriendsList() {
        return friendsList;
    }


    public boolean hasSeenKey(String key) {
        return seenKeys.contains(key);
    }


    public void addSeenKey(String key) {
        this.seenKeys.add(key);
    }


    public boolean isForcedRegion(String region) {
        // True when the hardcoded-messages experiment is on for this user; otherwise true only for
        // regions in the configured forced list.
        boolean hardcodedMessagesEnabled = hardcodedMessagesConfig != null && hardcodedMessagesConfig.isExperimentEnabledForUser(this);
        if (!hardcodedMessagesEnabled) {
            return Config.HARDCODED_MESSAGES_FORCED_REGIONS.asStringList().contains(region);
        }
        return true;
    }

    /**
     * Fires once after the chat delay scheduled by setDelayMinutes and sends
     * CanWriteLiveChatCommand.
     */
    static class CanWriteLiveChatTask extends TimerTask {
        final CurrentUserInfo owner;

        CanWriteLiveChatTask(CurrentUserInfo owner) {
            super();
            this.owner = owner;
        }


        @Override
        public void run() {
            new CanWriteLiveChatCommand().send();
            // Cancels itself after its single run.
            cancel();
        }
    }

    /**
     * Handles the reply to one guest page. page holds the next page index to request, and
     * forceReload carries the incremental flag unchanged.
     */
    static class GuestPageListener implements IListCommandReceived {
        final CurrentUserInfo owner;
        final int page;
        final boolean forceReload;

        GuestPageListener(CurrentUserInfo owner, int page, boolean forceReload) {
            this.owner = owner;
            this.page = page;
            this.forceReload = forceReload;
        }


        @Override
        public void onItems(List<IListItemInfo> items, Object[] params) {
            // params[0] must be a Boolean array whose element 1 tells whether more pages remain.
            final Boolean[] boolParams = (Boolean[]) (params[0]);
            if (boolParams[1]) {
                owner.loadGuestPage(page, forceReload);
            } else {
                // No more pages: the sync ends and the current listener, if any, is notified.
                owner.guestSyncing = false;
                GuestSyncListener listener = owner.guestSyncListener;
                if (listener != null) {
                    listener.onSyncComplete();
                }
            }
        }


        @Override
        public void onComplete() {
            // Clears the syncing flag without notifying the listener.
            owner.guestSyncing = false;
        }
    }

    public enum AvatarState {CASUAL, BLOCKED, UPLOADING}

    public interface GuestSyncListener {
        void onSyncComplete();
    }
}
