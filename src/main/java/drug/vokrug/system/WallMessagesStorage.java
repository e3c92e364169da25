/*
 * Keeps walls of live chat items in memory, one per key, each sorted newest first, and notifies at
 * most one watcher per wall around each change. The public add and block methods post their work
 * to the main looper, so list changes and watcher callbacks happen on the UI thread. A Watcher
 * only gets onBeforeChange and onAfterChange around a change, while a Watcher2 is also told which
 * items were added or removed. Every added item is passed to the ads component. Walls are created
 * lazily and are trimmed to the configured size only while unwatched. WallChangedEvent from the
 * event bus either requests a wall's first chunk or clears it.
 */
package drug.vokrug.system;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Subscribe;

import drug.vokrug.events.WallChangedEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.command.LiveListCommand;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Maps;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.WallPreloadAvatarManager;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;

import timber.log.Timber;

public class WallMessagesStorage extends CoreComponent {

    public static final String RUSSIA_REGION_ID = "0";
    /**
     * Maximum number of items an unwatched wall keeps; read from Config once for each storage
     * instance.
     */
    final int LAST_ITEMS_COUNT = (int) Config.getLong(Config.LIVE_ITEMS_COUNT);

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Wall entries are never removed from this map, only emptied by clear().
     */
    private Map<String, Wall> walls = Maps.newMap();
    private final Random random = new Random();

    /**
     * At most one watcher per wall key; setWatcher replaces any earlier one.
     */
    final Map<String, Watcher> watchers = Maps.newMap();
    private final AdsComponent adsComponent;
    private final UserStorageComponent users;

    public WallMessagesStorage(AdsComponent adsComponent, UserStorageComponent users) {
        this.adsComponent = adsComponent;
        this.users = users;
        // Registration lets handleWallSwitch receive events; destroy must unregister, or the bus
        // keeps this component reachable.
        EventBus.instance.register(this);
    }

    @Override
    public void destroy() {
        EventBus.instance.unregister(this);
    }

    public static WallMessagesStorage getInstance() {
        return ClientCore.getInstance().getComponent(WallMessagesStorage.class);
    }

    public ArrayList<LiveChatItem> getItems(String wallKey) {
        return getWall(wallKey).items;
    }

    public void messageWasBlocked(final long msgId) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                blockMessageImpl(msgId);
            }
        });
    }

    /**
     * The search stops at the first matching item on any wall, so an id present on two walls is
     * handled on only one of them. If the current user is ready and the wall's watcher is not a
     * Watcher2 (including no watcher at all), the item is only marked read and stays in the list;
     * otherwise it is removed inside the watcher callbacks.
     */
    final void blockMessageImpl(long msgId) {
        CurrentUserInfo user = UserInfoStorage.getCurrentUser();
        // A missing current user counts as not ready.
        boolean ready = user != null ? user.getReady() : false;
        outer:
        for (Wall wall : walls.values()) {
            ArrayList<LiveChatItem> wallItems = wall.items;
            int wallItemsSize = wallItems.size();
            for (int i = 0; i < wallItemsSize; i++) {
                LiveChatItem item = wallItems.get(i);
                if (item.getMsgId() == msgId) {
                    Watcher watcher = watchers.get(wall.key);
                    if (ready && !(watcher instanceof Watcher2)) {
                        item.markRead();
                        return;
                    }
                    if (watcher != null) {
                        watcher.onBeforeChange();
                    }
                    if (watcher instanceof Watcher2) {
                        ((Watcher2) watcher).onItemRemoved(wall, item);
                    }
                    // List.remove(Object) uses equals and drops the first equal element.
                    wall.items.remove(item);
                    if (watcher != null) {
                        watcher.onAfterChange(wall);
                    }
                    break outer;
                }
            }
        }
    }

    public Long getEarliestMessageId(String wallKey) {
        return getWall(wallKey).getEarliestId();
    }

    public Wall getWall(String wallKey) {
        Wall wall = walls.get(wallKey);
        if (wall == null) {
            // Getters such as getItems therefore never return null for an unknown key; they create
            // and keep an empty wall.
            wall = new Wall(this, wallKey);
            walls.put(wallKey, wall);
        }
        return wall;
    }

    public void addLiveChatItems(final String wallId, final List<LiveChatItem> items) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Wall wall = getWall(wallId);
                Watcher watcher = watchers.get(wallId);
                if (watcher != null) {
                    watcher.onBeforeChange();
                }
                // Duplicates are skipped by Wall.addItem, yet onItemsAdded still receives the
                // whole input list.
                addLiveChatItemsImpl(wallId, items);
                if (watcher instanceof Watcher2) {
                    ((Watcher2) watcher).onItemsAdded(wall, items);
                }
                if (watcher != null) {
                    watcher.onAfterChange(wall);
                }
            }
        });
    }

    final void addLiveChatItemsImpl(String wallId, List<LiveChatItem> items) {
        for (LiveChatItem item : items) {
            addLiveChatItemImpl(wallId, item);
        }
    }

    public void addLiveChatItem(final String wallKey, final LiveChatItem item) {
        // Eviction happens on the calling thread before the post. The sender is looked up by
        // item.getUserId().
        if (WallPreloadAvatarManager.shouldPreload(wallKey)) {
            final UserInfo userInfo = UserInfoStorage.getUser(item.getUserId());
            AvatarStorage storage = AvatarStorage.getInstance();
            // Eviction is skipped when no AvatarStorage instance is available.
            if (storage != null) {
                storage.evictAvatar(userInfo);
            }
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Wall wall = getWall(wallKey);
                Watcher watcher = watchers.get(wallKey);
                if (watcher != null) {
                    watcher.onBeforeChange();
                }
                // onItemAdded fires even when addItem skipped the item as a duplicate.
                addLiveChatItemImpl(wallKey, item);
                if (watcher instanceof Watcher2) {
                    ((Watcher2) watcher).onItemAdded(wall, item);
                }
                if (watcher != null) {
                    watcher.onAfterChange(wall);
                }
            }
        });
    }

    final void addLiveChatItemImpl(String wallKey, LiveChatItem item) {
        Wall wall = getWall(wallKey);
        wall.addItem(item);
        // The ads hook runs for every item passed in, duplicates included, and receives this
        // storage.
        callAdHooks(item, wall);
    }

    private void callAdHooks(LiveChatItem message, Wall wall) {
        adsComponent.onNewWallItem(wall.key, message, this);
    }

    public void setWatcher(String wallKey, Watcher watcher) {
        setWatcher(wallKey, watcher, false);
    }

    /**
     * With force set, the watched flag keeps its value, so setWatcher(key, null, true) removes
     * callbacks while the wall still skips trimming if it was watched.
     */
    public void setWatcher(String wallKey, Watcher watcher, boolean force) {
        Wall wall = getWall(wallKey);
        if (!force) {
            wall.watched = watcher != null;
        }
        watchers.put(wallKey, watcher);
    }

    public void removeWatcher(String forum) {
        setWatcher(forum, null);
    }

    public static interface Watcher {
        public void onBeforeChange();

        public void onAfterChange(Wall wall);
    }

    public static interface Watcher2 extends Watcher {
        public void onItemAdded(Wall wall, LiveChatItem item);

        public void onItemsAdded(Wall wall, List<LiveChatItem> items);

        public void onItemRemoved(Wall wall, LiveChatItem item);
    }

    /**
     * Items stay ordered by descending server time; watched decides whether additions are trimmed.
     */
    public static class Wall {
        final WallMessagesStorage storage;
        final ArrayList<LiveChatItem> items;
        int insertCount;
        /**
         * Volatile so a value written by setWatcher on another thread is seen by addItem on the
         * main thread.
         */
        volatile boolean watched;
        final Queue<Object> pending = new LinkedList<Object>();
        final String key;

        public Wall(WallMessagesStorage storage, String key) {
            this.storage = storage;
            items = Lists.newArrayList();
            insertCount = 0;
            this.key = key;
        }

        /**
         * Keeps the first LAST_ITEMS_COUNT entries, the newest, and cuts the tail: with a limit of
         * 50 and 52 items, indices 50 and 51 are removed.
         */
        private void trimToLimit() {
            if (items.size() > storage.LAST_ITEMS_COUNT) {
                int limit = Math.min(items.size(), storage.LAST_ITEMS_COUNT);
                items.subList(limit, items.size()).clear();
            }
        }

        public void addItem(LiveChatItem item) {
            // Duplicate detection relies on LiveChatItem equality.
            if (!items.contains(item)) {
                insertSorted(item);
                // A watched wall can grow past the limit; the excess is cut at the next addition
                // made while it is unwatched.
                if (!watched) {
                    trimToLimit();
                }
            }
        }

        /**
         * Scans from the tail, the oldest end, and returns the oldest item whose id is positive;
         * ids of zero or below are skipped. For ids [9, 7, 0] the result is 7; an empty wall or
         * one with no positive id gives null.
         */
        public Long getEarliestId() {
            if (!items.isEmpty()) {
                for (int i = items.size() - 1; i >= 0; i--) {
                    LiveChatItem item = items.get(i);
                    long msgId = item.getMsgId();
                    if (msgId > 0)
                        return msgId;
                }
                return null;
            } else {
                return null;
            }
        }

        /****
         * вставляет сообещние, убывающим тайм-стемпом
         *
         * @param item
         */
        private void insertSorted(LiveChatItem item) {
            insertCount++;
            if (items.size() == 0) {
                items.add(item);
            } else if (items.get(0).getServerTime() < item.getServerTime()) {
                items.add(0, item);
            } else {
                // Otherwise the head is at least as new as the item, so this scan always finds a
                // slot: the item goes right after the last entry with an equal or later time. For
                // times [30, 20, 10] and a new 20, index 1 matches and the result is [30, 20,
                // 20(new), 10].
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).getServerTime() >= item.getServerTime()) {
                        items.add(i + 1, item);
                        break;
                    }
                }
            }
        }

        public void clear() {
            items.clear();
        }
    }

    @Subscribe
    public void handleWallSwitch(WallChangedEvent event) {
        // Disabling empties the list but keeps the Wall object and its watcher.
        if (event.enabled) {
            Timber.d("enabled wall, preload first chunk", new Object[0]);
            new LiveListCommand(event.wallKey).send();
        } else {
            Timber.d("disabled wall, clear all elements", new Object[0]);
            getWall(event.wallKey).clear();
        }
    }
}
