/*
 * Turns unread chats, friend requests, unseen events, highlighted guests and nearby counts into
 * one summary ("heap") notification, which it hands to registered listeners. The constructor
 * subscribes to client state changes, to the event bus and chat watcher (through runOnMainThread)
 * and to three config keys. Each config change, TabNotificationEvent and chat watcher callback
 * ends in a forced collectEvents2. That method lets NotificationState show chats one by one while
 * their number stays within a configured limit, and otherwise sums them into the heap; updateHeap2
 * then builds the text, target tab, LED flag and priority. destroy undoes these registrations and
 * cancels the app's notifications.
 */
package drug.vokrug.system.component.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.ralvilin.net.client.IConfigListener;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.BluetoothDescriptor;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.EventsStorage;
import drug.vokrug.system.FriendsDescriptor;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IStateListener;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.component.ClientComponent;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.INotificationListener;
import drug.vokrug.utils.NotificationUtils;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.sticker.NotificationState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class NotificationComponent implements IConfigListener, IStateListener, MessageStorageComponent.ChatListWatcher, INotificationComponent {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each listener receives every built heap notification and gets onNotificationRemoved on
     * destroy; nothing removes a listener from this list.
     */
    private final List<INotificationListener> listeners = new ArrayList<>();
    private NotificationManager notificationManager;
    private String currentState;
    private NotificationState notificationState;

    MessageStorageComponent messageStorage;
    private FriendsDescriptor friendsDescriptor;
    private BluetoothDescriptor bluetoothDescriptor;
    private UserStorageComponent userStorage;

    /**
     * Largest number of unread chats still shown one by one; read at construction and again on
     * each watched config change.
     */
    private int chatsCount;
    private Context context;
    /**
     * May be null; updateHeap2 then lights the LED for any nonzero count. NotificationState gets
     * the same object.
     */
    private final NotificationLedConfig ledConfig;

    public NotificationComponent(Context context, MessageStorageComponent messageStorageComponent,
                                 UserStorageComponent userStorageComponent,
                                 ClientComponent clientComponent) {
        Timber.a("NotificationComponent() : " + messageStorageComponent + " : " + userStorageComponent);

        this.context = context;
        this.currentState = L10n.translate("exit_progress");
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        messageStorage = messageStorageComponent;
        userStorage = userStorageComponent;
        friendsDescriptor = new FriendsDescriptor();
        bluetoothDescriptor = new BluetoothDescriptor();
        chatsCount = Config.NOTIFICATION_CHATS_COUNT.asInt();

        ClientCore.getInstance().addStateListener(this);
        // Unlike the state listener and config watches, which are added on the calling thread, the
        // bus subscription and chat watcher are registered through runOnMainThread.
        ThreadingUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EventBus.instance.register(NotificationComponent.this);
                messageStorage.addChatsListWatcher(NotificationComponent.this);
            }
        });

        // All three keys share valueChanged, which does not check which key changed.
        Config.watchKey(Config.NOTIFICATION_HEAP_NOTIFICATION_ENABLE.getKey(), this);
        Config.watchKey(Config.NOTIFICATION_HEAP_NOTIFICATION_PRIORITY.getKey(), this);
        Config.watchKey(Config.NOTIFICATION_CHATS_COUNT.getKey(), this);

        ledConfig = Config.NOTIFICATION_LED.parseJsonConfig(NotificationLedConfig.class);
        notificationState = new NotificationState(context, notificationManager, userStorage, messageStorage, ledConfig);
    }

    /**
     * Any watched key rereads the chat limit and forces a full rebuild through runOnMainThread;
     * key and value are only logged.
     */
    @Override
    public void valueChanged(String key, String value) {
        Timber.a("valueChanged() : " + key + " : " + value);
        Timber.a("\t priority : " + Config.NOTIFICATION_HEAP_NOTIFICATION_PRIORITY.asInt());
        chatsCount = Config.NOTIFICATION_CHATS_COUNT.asInt();
        ThreadingUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                collectEvents2(true);
            }
        });
    }

    @Override
    public void addListener(INotificationListener notificationListener) {
        listeners.add(notificationListener);
    }

    /**
     * Listeners are told first, then every registration made by the constructor is undone and
     * NotificationManager.cancelAll removes the app's notifications.
     */
    @Override
    public void destroy() {
        Timber.a("destroy()");

        for ( INotificationListener listener : listeners ) {
            listener.onNotificationRemoved();
        }
        EventBus.instance.unregister(this);
        messageStorage.removeChatListWatcher(this);
        ClientCore.getInstance().removeStateListener(this);
        Config.removeListener(this);
        notificationManager.cancelAll();
    }

    /**
     * force reaches only NotificationState.updateState2, and the heap is rebuilt only while the
     * heap-enable config flag is true.
     */
    private void collectEvents2(boolean force) {
        Timber.a("collectEvents() ************************************************************************");
        Set<Chat> chats = messageStorage.getChatsWithUnreadMessages();
        // Example: with a limit of 3 and four chats holding 2, 1, 1 and 3 unread, the else branch
        // refreshes NotificationState and passes 7 to updateHeap2; with only three such chats,
        // NotificationState shows them and the heap gets 0, leaving messages out of its text.
        if ( chats.size() <= chatsCount ) {
            notificationState.updateState2(chats, force);
            if ( Config.NOTIFICATION_HEAP_NOTIFICATION_ENABLE.asBoolean() ) {
                updateHeap2(0);
            }
        } else {
            // too many chats for separate notifications: show only the total in the heap
            notificationState.refresh();
            int count = 0;
            for ( Chat chat : chats ) {
                Timber.a("\t unread messages" + chat.getId2() + " : " + chat.getUnreadCount());
                count += chat.getUnreadCount();
            }
            if ( Config.NOTIFICATION_HEAP_NOTIFICATION_ENABLE.asBoolean() ) {
                updateHeap2(count);
            }
        }
    }


    /**
     * Categories are checked in a fixed order (messages, friends, events, guests, nearby): each
     * nonzero count appends its label, and the first nonzero one picks the tab. Example: 5 unread
     * and 2 friend requests give the messages label joined with the friend-request label, tab
     * MESSAGE, operation 100; only 3 nearby gives the nearby label and tab NEARBY.
     */
    private void updateHeap2(int unread) {
        Timber.a("updateHeap() : ========================");

        int friends = friendsDescriptor.getCount();
        int nearby = bluetoothDescriptor.getBadgeCount();

        // Set only by unread messages, not by the other categories.
        boolean showTxt = false;
        String enc = null;
        TabType tabType = null;

        if (unread > 0) {
            showTxt = true;
            enc = appendTabText(enc, TabType.MESSAGE, unread);
            tabType = TabType.MESSAGE;
        }

        if (friends > 0) {
            enc = appendTabText(enc, TabType.FRIENDS, friends);
            if (tabType == null) {
                tabType = TabType.FRIENDS;
            }
        }

        int events = 0;
        // Only events not yet shown for the user count; below, only highlighted guests count, and
        // no current user means zero guests.
        for (Event ev : EventsStorage.getInstance().getAllEvents()) {
            if (!ev.isShownForUser()) {
                events++;
            }
        }
        if (events > 0) {
            enc = appendTabText(enc, TabType.EVENTS, events);
            if (tabType == null) {
                tabType = TabType.EVENTS;
            }
        }

        CurrentUserInfo currentUserInfo = UserInfoStorage.getCurrentUserInfo();
        int guests = 0;
        if ( currentUserInfo != null ) {
            for ( Guest gst : currentUserInfo.getGuests() ) {
                if ( gst.isHighlighted() ) {
                    guests++;
                }
            }
        }
        if ( guests > 0 ) {
            enc = appendTabText(enc, TabType.GUESTS, guests);
            if ( tabType == null ) {
                tabType = TabType.GUESTS;
            }
        }

        if (nearby > 0) {
            enc = appendTabText(enc, TabType.NEARBY, nearby);
            if (tabType == null) {
                tabType = TabType.NEARBY;
            }
        }

        Timber.a("\t result : " + enc);
        Timber.a("\t currentState : " + currentState);

        boolean ledOn;
        if ( ledConfig == null ) {
            ledOn = showTxt || friends > 0 || events > 0 || guests > 0 || nearby > 0;
        } else {
            ledOn = ledConfig.shouldLedHeap(showTxt, friends > 0, events > 0, guests > 0, nearby > 0);
        }

        // With every count at zero the default text is used and tabType stays null, which
        // getTabOperation turns into -1.
        if ( enc == null ) {
            enc = L10n.translate("notification_text_default");
        }
        PendingIntent intent = createTabIntent(tabType, "notification.online.heap");
        // This method gives the notification only to the listeners; with none registered it is
        // built and dropped.
        Notification notification = new NotificationUtils(context).buildNotification(-1, intent, showTxt, ledOn,
                enc, null, mapPriority(Config.NOTIFICATION_HEAP_NOTIFICATION_PRIORITY.asInt())
        );

        for ( INotificationListener listener : listeners ) {
            listener.onNotificationPosted(notification);
        }
        Timber.a("\t notification text : " + enc);
    }

    /**
     * Config 0 is the highest and 4 the lowest; 2 and any other value, e.g. 7, give
     * PRIORITY_DEFAULT.
     */
    private int mapPriority(int notificationPriority) {
        switch ( notificationPriority ) {
            case 0: return Notification.PRIORITY_MAX;
            case 1: return Notification.PRIORITY_HIGH;
            case 3: return Notification.PRIORITY_LOW;
            case 4: return Notification.PRIORITY_MIN;
            default: return Notification.PRIORITY_DEFAULT;
        }
    }

    private enum TabType {
        MESSAGE,
        FRIENDS,
        NEARBY,
        EVENTS,
        GUESTS
    }

    private String appendTabText(String str, TabType tabType, int count) {
        return NotificationUtils.joinText(str, getTabLabel(tabType, count));
    }

    private String getTabLabel(TabType tabType, int count) {
        switch (tabType) {
            case MESSAGE:
                return L10n.translateCount("notification_messages_text", count);
            case FRIENDS:
                return L10n.translateCount("notification_friendship_requests", count);
            case NEARBY:
                return L10n.translateCount("notification_people_nearby", count);
            case EVENTS:
                return L10n.translateCount("notifications_events", count);
            case GUESTS:
                return L10n.translateCount("notification_guests", count);
            default:
                return "";
        }
    }

    /**
     * The app's launch intent gets an action from the current time, so it differs under
     * Intent.filterEquals and getActivity with request code -1 returns a new PendingIntent; two
     * calls in the same millisecond share one, whose extras FLAG_UPDATE_CURRENT replaces.
     */
    private PendingIntent createTabIntent(TabType tabType, String align) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("STATS", align);
        intent.putExtra("OPERATION", getTabOperation(tabType));

        return PendingIntent.getActivity(context, -1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Codes do not follow enum order: EVENTS is 102, GUESTS 103, NEARBY 104.
     */
    private int getTabOperation(TabType tabType) {
        if ( tabType == null ) {
            return -1;
        } else {
            switch (tabType) {
                case MESSAGE:
                    return 100;
                case FRIENDS:
                    return 101;
                case NEARBY:
                    return 104;
                case EVENTS:
                    return 102;
                case GUESTS:
                    return 103;
                default:
                    return -1;
            }
        }
    }

    /**
     * CONNECTED and LOGINED share one text; unlisted states keep the previous value.
     */
    @Override
    public void stateChanged(IClientCore.CoreState newState) {
        Timber.a("stateChanged(): " + newState);
        switch (newState) {
            case CREATED:
            case INIT:
                currentState = L10n.translate("notification_connecting");
                break;
            case INIT_FAILED:
            case ABORTED_PROD:
            case ABORTED_CONNECTOR:
            case LOGOUTED:
                currentState = L10n.translate("exit_progress");
                break;
            case CONNECTED:
                currentState = L10n.translate("notification_logging_in");
                break;
            case LOGINED:
                currentState = L10n.translate("notification_logging_in");
                break;
            case RESTARTING:
                currentState = L10n.translate("notification_restarting");
                break;
        }

    }

    @Subscribe
    public void updateTabs(TabNotificationEvent event) {
        Timber.a(" >>> updateTabs()");
        collectEvents2(true);
    }

    /**
     * All three chat watcher callbacks force a full rebuild rather than handling only the changed
     * chat.
     */
    @Override
    public void onChatListChanged() {
        Timber.a(" >>> ChatListWatcher.chatListChanged()");
        collectEvents2(true);
    }

    @Override
    public void onChatUpdated() {
        Timber.a(" >>> ChatListWatcher.chatChanged()");
        collectEvents2(true);
    }

    @Override
    public void onUnreadCountChanged() {
        Timber.a(" >>> ChatListWatcher.chatAllReaded()");
        collectEvents2(true);
    }

}
