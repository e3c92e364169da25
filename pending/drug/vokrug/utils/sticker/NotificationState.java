package drug.vokrug.utils.sticker;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.MessageType;
import drug.vokrug.system.chat.TextMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.notification.NotificationLedConfig;
import drug.vokrug.utils.NotificationUtils;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.shape.AvatarView;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

import timber.log.Timber;

public class NotificationState {
    Map<Chat, Long> chatStates;
    List<Long> requestedAvatarIds;
    private Context context;
    private NotificationManager notificationManager;
    private UserStorageComponent userStorage;
    private final MessageStorageComponent messageStorage;
    private final NotificationLedConfig ledConfig;

    private AvatarView avatarView = null;

    public NotificationState(Context context, NotificationManager notificationManager, UserStorageComponent userStorage, MessageStorageComponent messageStorage, NotificationLedConfig ledConfig) {
        this.messageStorage = messageStorage;
        this.ledConfig = ledConfig;
        Timber.a("NotificationState()", new Object[0]);
        chatStates = new TreeMap<Chat, Long>();
        requestedAvatarIds = new LinkedList<Long>();
        this.context = context;
        this.notificationManager = notificationManager;
        this.userStorage = userStorage;
    }

    public void updateState2(Set<Chat> chats, boolean update) {
        Timber.a("updateState() : " + chats.size(), new Object[0]);

        if (isSameState(chatStates, chats)) {
            Timber.a("\t the states are same", new Object[0]);
            return;
        }

        if(updateNotifications(chatStates, chats, update)){
            rememberStates(chats);
        }
    }

    private void rememberStates(Set<Chat> chats) {
        chatStates.clear();
        for (Chat chat : chats) {
            chatStates.put(chat, chat.getUnreadCount());
        }
    }

    final boolean updateNotifications(Map<Chat, Long> chatStates, Set<Chat> chats, boolean update) {
        Timber.a("updateNotification() : chats to update " + chats.size(), new Object[0]);

        boolean success = true;
        for(Chat old : chatStates.keySet()) {
            if (!chats.contains(old))
                notificationManager.cancel((int) old.getId());
        }
        for (Chat chat : chats) {
            int id = (int) chat.getId();
            if(chat.getUnreadCount() == 0) {
                notificationManager.cancel(id);
                continue;
            }
            success &= updateChatNotification(chat, update);
        }
        return success;
    }

    public void updateStateForPhotoId2(final long photoId) {
        Timber.a("updateStateForPhotoId() : " + photoId, new Object[0]);
        for (Chat chat : chatStates.keySet()) {
            if (!chat.isDialog()) {
                continue;
            }

            Long userId = chat.getOpponentId();
            if (userId == null) {
                continue;
            }
            UserInfo ui = userStorage.getUserWithoutCreate(userId);
            if (ui != null && ui.getPhotoId() == photoId) {
                ThreadingUtils.post(new NotificationState$1(this));
                return;
            }
        }
    }

    public void refresh() {
        updateState2(new HashSet<Chat>(), false);
    }

    private boolean updateChatNotification(Chat chat, boolean update){
        boolean success = true;
        Timber.a("updateChats() : =================", new Object[0]);
        Timber.a("\t chat id = " + chat.getId(), new Object[0]);
        Timber.a("\t photo id = " + chat.getPhotoId(), new Object[0]);
        Timber.a("\t messages = " + chat.getUnreadCount(), new Object[0]);
        Timber.a("\t isDialog = " + chat.isDialog(), new Object[0]);
        if (chat.getUnreadCount() != 0) {
            if (chat.isDialog() && chat.getOpponentId() == null) {
                CrashCollector.logException(new IllegalStateException("Chat with no opponent! chatId: "+chat.getId()));
                success=false;
            } else {
                PendingIntent intent = createChatIntent(chat, "notification.online.chat");
                LinkedList<String> lines = new LinkedList<String>();
                String content = null;

                SortedSet<Message> messagesVar = chat.getUnreadMessages();
                Timber.a("\t messages getUnreadMessages = " + messagesVar.size(), new Object[0]);
                if (messagesVar.size() != 0) {
                    for (Iterator<Message> i = messagesVar.iterator(); i.hasNext(); ) {
                        Message m = i.next();
                        lines.addFirst(getMessageText(m));
                    }
                    // The ticker text is shown only once per message
                    Message message = messagesVar.first();
                    if (message != null && !message.isNotified()) {
                        message.setNotified(true);
                        content = getMessageText(message);
                    }

                    NotificationUtils nu = new NotificationUtils(context);
                    String bigText = NotificationUtils.joinLines(lines);
                    String summaryText = null;
                    int missedCount = (int) chat.getUnreadCount() - messagesVar.size();
                    if (missedCount > 0) {
                        bigText += "\n...";
                    }
                    summaryText = summarizeUnread(missedCount, messagesVar);

                    String title;
                    Bitmap d;
                    if(chat.isDialog()){
                        Long targetId = chat.getOpponentId();
                        UserInfo targetUser = userStorage.getUserWithoutCreate(targetId);
                        if(targetUser == null){
                            return false;
                        }
                        title = targetUser.getNick();
                        d = getAvatar2(targetUser, update);
                    }else{
                        title = chat.getTitle(userStorage);

                        int size = Utils.dpToPx(64, context);

                        if(avatarView == null){
                            avatarView = new AvatarView(context, null);
                            avatarView.setLayoutParams(new ViewGroup.LayoutParams(size, size));

                            final int measureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
                            avatarView.measure(measureSpec, measureSpec);
                            avatarView.layout(0, 0, size, size);
                        }
                        avatarView.setAvatars(chat.getAvatars());

                        d = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(d);
                        avatarView.draw(canvas);
                    }
                    boolean showLed = ledConfig == null || ledConfig.shouldLedOnlineChat();
                    nu.showNotification((int) chat.getId(), intent, title, summaryText, content, bigText, d, showLed);
                }
            }
        }
        return success;
    }

    private String summarizeUnread(int missedCount, SortedSet<Message> messagesVar) {
        String summaryText = null;
        if (messagesVar.size() + missedCount < 2) {
            summaryText = getMessageText(messagesVar.first());
        } else {
            EnumMap<MessageType, Integer> map = countByType(messagesVar);
            if(!map.containsKey(MessageType.TEXT)) {
                map.put(MessageType.TEXT, 0);
            }
            // Messages that are not loaded are counted as text
            int oldCount = map.get(MessageType.TEXT);
            map.put(MessageType.TEXT, missedCount + oldCount);

            for(MessageType type : map.keySet()) {
                int count = map.get(type);
                summaryText = NotificationUtils.appendPart(summaryText, getTypeText(type, count));
            }
        }
        return summaryText;
    }

    private String getTypeText(MessageType type, int count) {
        switch (type) {
            case PRESENT:
                return count == 1 ? L10n.localize("notification_single_present") :  L10n.localizePlural("notification_presents", count);
            case NOTIFICATION:
                return count == 1 ? L10n.localize("notifications_new_single_notification") : L10n.localizePlural("notifications_notification", count);
            case PHOTO:
                return count == 1 ? L10n.localize("notifications_new_single_photo") : L10n.localizePlural("notifications_photos", count);
            case STICKER:
                return count == 1 ? L10n.localize("notifications_new_single_sticker") :  L10n.localizePlural("notifications_stickers", count);
            case TEXT:
                return L10n.localizePlural("notification_messages_text", count);
            case UNKNOWN:
                return "UNKNOWN";
            case VOTE_AGAINST:
            case VOTE_FOR:
                return count == 1 ? L10n.localize("notification_single_vote") :  L10n.localizePlural("notification_votes", count);
            default:
                return "";
        }
    }


    @SuppressWarnings("incomplete-switch")
    public static EnumMap<MessageType, Integer> countByType(SortedSet<Message> messagesVar) {
        EnumMap<MessageType, Integer> map = new EnumMap<MessageType, Integer>(MessageType.class);
        for (Message m : messagesVar) {
            MessageType type = m.getType();
            // Votes for and against are counted together
            switch (type) {
                case VOTE_AGAINST:
                case VOTE_FOR:
                    type = MessageType.VOTE_FOR;
            }
            if(map.containsKey(type)){
                map.put(type, map.get(type) + 1);
            } else {
                map.put(type, 1);
            }
        }

        return map;
    }

    private Bitmap getAvatar2(UserInfo userInfo, boolean update) {
        Timber.a("getAvatar() "+update, new Object[0]);
        long photoId = userInfo.getPhotoId();
        Bitmap bitmap = null;

        if(!AvatarStorage.isValidPhotoId(photoId)){
            bitmap = getStubAvatar(userInfo);
        }else{
            final AvatarStorage s = AvatarStorage.getInstance();
            final ResourceRef res = AvatarDescription.DEFAULT.getRef(photoId);
            Timber.a("getAvatar() try load avatar ...", new Object[0]);
            bitmap = (Bitmap) s.getMemoryCache().get(res);

            if (bitmap == null) {
                bitmap = getStubAvatar(userInfo);
                Timber.a("getAvatar() cache miss", new Object[0]);

                if(update){
                    Timber.a("getAvatar() try to download avatar", new Object[0]);
                    Timber.a("getAvatar().load() : "+res, new Object[0]);
                    if(requestedAvatarIds.contains(res.id)){
                        Timber.a("\t avatar already requested : "+res.id, new Object[0]);
                        bitmap = null;
                    }else{
                        requestedAvatarIds.add(res.id);
                        s.getLoader().load(res, new NotificationState$2(this), true);
                    }
                }
            }
        }

        return bitmap;
    }

    private Bitmap getStubAvatar(UserInfo userInfo) {
        Drawable d = new StubDrawable(userInfo.getNick(), false);
        int size = AvatarDescription.DEFAULT.size;
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        d.setBounds(0, 0, size, size);
        d.draw(canvas);

        return b;
    }

    private PendingIntent createChatIntent(Chat chatVar, String flurryPush){
        final int opOnlineChat = 2;
        final String key_operation = "OPERATION";
        final String key_op_params = "OPERATION_PARAMS";
        final String key_stats = "STATS";
        final int opChat = 5;


        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra(key_stats, flurryPush);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (chatVar.isDialog()) {
            intent.putExtra(key_op_params, chatVar.getOpponentId());
            intent.putExtra(key_operation, opOnlineChat);
        }else{
            intent.putExtra(key_op_params, chatVar.getId());
            intent.putExtra(key_operation, opChat);
        }

        return PendingIntent.getActivity(context, (int) (long) chatVar.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private String getMessageText(Message message) {
        boolean showText = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pushShowText", true);
        switch (message.getType()) {
            case PRESENT:
                return L10n.localize("notification_single_present");
            case NOTIFICATION:
                return L10n.localize("notifications_new_single_notification");
            case PHOTO:
                return L10n.localize("notifications_new_single_photo");
            case STICKER:
                return L10n.localize("notifications_new_single_sticker");
            case TEXT:
                return showText ? ((TextMessage) message).getText() : L10n.localizePlural("notification_messages_text", 1);
            case UNKNOWN:
                return "UNKNOWN";
            case VOTE_AGAINST:
            case VOTE_FOR:
                return L10n.localize("notification_single_vote");
            default:
                return "";
        }
    }

    private boolean isSameState(Map<Chat, Long> chatStates, Set<Chat>chats) {
        if (chatStates == null || chats == null) return false;
        if (chatStates.size() != chats.size()) return false;
        if (!chatStates.keySet().equals(chats)) return false;
        for(Chat chat : chats){
            if (!chatStates.get(chat).equals(chat.getUnreadCount()))
                return false;
        }

        return true;
    }
}
