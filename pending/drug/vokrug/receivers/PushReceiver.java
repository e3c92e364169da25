/*
 * Turns incoming push intents into stored push records and then into Android notifications.
 * handleIntent reads the intent's string extras into ContentValues, wraps them in a PushRecord,
 * validates the record, checks the user's push preferences and inserts it into PushStorage.
 * updateNotifications2 reads the stored records back and splits them in two: message-like types
 * are grouped by chat_id, one notification per chat, and the remaining types go into one shared
 * "heap" notification. When that would give more than three notifications, a single heap
 * notification covers every record. The static initialized flag is shared by all instances and
 * decides whether init clears the store and redraws.
 */
package drug.vokrug.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import drug.vokrug.L10n;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.notification.NotificationLedConfig;
import drug.vokrug.utils.NotificationUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.BitmapStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.image.AvatarDescription;

import fr.im.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class PushReceiver {

	/**
	 * Used for preferences, the notification service, resources and the bitmap and push storages,
	 * so it must stay valid for the receiver's lifetime.
	 */
	Context context;
	/**
	 * Static, so one init() by any instance holds for all instances until handleIntent stores a
	 * new record and sets it back to false.
	 */
	private static boolean initialized = false;

	public PushReceiver(Context context) {
		this.context = context;
		// Every method that reads or writes records goes through this storage, so it is created
		// before any of them can run.
		storage = new PushStorage(context);
	}

	/**
	 * Converts one push intent into a stored record; it does not redraw notifications itself, that
	 * happens through init() or updateNotifications2.
	 */
	public void handleIntent(Intent intent) {

		String type = intent.getStringExtra("type");
		String strChatId = intent.getStringExtra("chatId");
		String chatTitle = intent.getStringExtra("title");
		String strIsDialog = intent.getStringExtra("dialog");

		// Without a type no PushRecord can be built, so the intent's extras are reported as an
		// exception and the push is dropped.
		if (type == null) {
			StringBuilder message = new StringBuilder();
            message.append("strange intent with pushType == null\n");
            message.append(Utils.intentExtrasToJson(intent));
            RuntimeException exception = new IllegalStateException(message.toString());
			CrashCollector.logException(exception);
			return;
		}

		// Numeric extras go through parseLong, so a missing or malformed number is stored as null
		// and then fails isValid instead of throwing here.
		ContentValues map = new ContentValues();
		map.put("user_id", parseLong(intent.getStringExtra("userId")));
		map.put("chat_id", parseLong(strChatId));
		map.put("is_dialog", Boolean.parseBoolean(strIsDialog));
		map.put("user_nick", intent.getStringExtra("nick"));
		map.put("user_photo_id", parseLong(intent.getStringExtra("photoId")));
		map.put("user_sex", intent.getStringExtra("sex"));
		map.put("user_age", parseLong(intent.getStringExtra("age")));
		map.put("message_text", intent.getStringExtra("text"));
		map.put("message_counter", parseLong(intent.getStringExtra("counter")));
		map.put("chat_title", chatTitle);

        PushRecord record = null;
		try {
            // Only the exact string "false" counts as a group chat; a missing dialog extra leaves
            // the record as a plain MESSAGE.
            if (PushType.MESSAGE.name().equals(type) && strChatId != null && "false".equals(strIsDialog)) {
                // a non-dialog message with a chat id comes from a group chat
                record = new PushRecord(PushType.MESSAGE_GROUP_CHAT_HACK);
            } else {
                record = new PushRecord(type);
            }
		} catch (IllegalArgumentException e) {
			CrashCollector.logException(e);
			return;
		}
		// The record's values start empty, so the parsed fields must be copied in before isValid
		// can check them.
		record.getValues().putAll(map);
		if (!record.isValid()) {
			Timber.b("\t insertPush() validate fail");
		} else {
			// Invalid or disabled pushes are simply not stored; nothing is shown for them.
			if (isPushEnabled(record)) {
				// The returned row id is written into the record's values even when it is -1,
				// which marks a failed insert.
				long retId = storage.insertRecord(record);
				record.getValues().put("_id", retId);
				if (retId == -1) {
					Timber.b("\t insertPush() insert PushRecord fail");
				} else {
					// Lets the next init() clear the store again, this record with it, and redraw.
					initialized = false;
				}
			}
		}
	}

	/**
	 * Counts whatever PushStorage currently holds, whether or not it is shown.
	 */
	public long getStoredCount() {
		return storage.getRecordCount();
	}

    /**
     * Returns null instead of throwing when storage fails; updateNotifications2 treats that the
     * same as an empty list and cancels every notification.
     */
    private List<PushRecord> loadRecords() {

        List<PushRecord> records = null;
        try {
            records = storage.getRecords2();
        } catch (Throwable e) {
            Timber.b("\t getRecords() updateNotifications() : " + e.toString());
        }

        return records;
    }

	/**
	 * Runs its body at most once per reset of the static flag, so repeated calls do not clear the
	 * store or redraw again until handleIntent stores a new push.
	 */
	public void init() {

		if (!initialized) {
            storage.clearDb2();
            updateNotifications2(false);
            initialized = true;
        }
	}

    /**
     * updateAvatar only matters when a dialog avatar is missing from the bitmap cache; true starts
     * a background download so a later redraw can show it.
     */
    public void updateNotifications2(boolean updateAvatar) {

        List<PushRecord> records = loadRecords();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // all records handled
        if (records == null || records.size() == 0) {
            // Nothing left to show, so every notification this app posted is removed.
            nm.cancelAll();
            return;
        }

        // one chat + other notifications united
        Set<Long> chatIds = PushRecord.collectChatIds(records, messageTypes);
        List<PushRecord> secondaryRecords = PushRecord.filterByTypes(records, secondaryTypes);

        // Counts one notification per distinct chat plus one for the heap if any secondary record
        // exists. Example: chats 7 and 9 plus a GUEST record gives 2 + 1 = 3, which is still shown
        // individually.
        int notificationsToShow = chatIds.size() +
                (secondaryRecords.size() >  0 ? 1 : 0);

        // too many notifications
        if (notificationsToShow > 3) {
            // The per-chat notifications use the chat id as their notification id, so cancelling
            // by chatId.intValue() removes them before the single heap replaces them. Example:
            // four chats give 4 > 3, so all four are cancelled and one heap covers every record.
            for (Long chatId : chatIds) {
                nm.cancel(chatId.intValue());
            }
            showHeapNotification(records, updateAvatar);
            return;
        }

        // individual notifications
        for (Long chatId : chatIds) {
            // Each chat notification gets only the message-like records of that chat; secondary
            // records go to the heap below.
            List<PushRecord> chatRecords = PushRecord.filterByChatAndTypes(
                    records, chatId, messageTypes);
            showNotification(chatId, chatRecords, updateAvatar);
        }

        // heap notifications
        if (secondaryRecords.size() > 0)
            showHeapNotification(secondaryRecords, updateAvatar);
    }

	/**
	 * Decides whether a push may be stored at all, from the default shared preferences.
	 */
	private boolean isPushEnabled(PushRecord record) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The master switch defaults to false, so nothing is stored until "push" has been set to
		// true.
		boolean generalSetting = preferences.getBoolean("push", false);
		if (record == null ||!generalSetting) {
			return false;
		}

		PushType type = record.getType();
		String key = null;
		// Both MESSAGE and group-chat messages use the same "pushMessage" switch.
		switch (type) {
		case MESSAGE:
			key = "pushMessage";
			break;
		case VOTE:
			key = "pushVote";
			break;
		case MESSAGE_GROUP_CHAT_HACK:
			key = "pushMessage";
			break;
		case FRIENDSHIP_REQUEST:
			key = "pushFriendshipRequest";
			break;
		case NEW_FAMILIAR:
			key = "pushFamiliar";
			break;
		case USER_NEARBY:
			key = "pushUserNearby";
			break;
		case GUEST:
			key = "pushGuest";
			break;
		case PRESENT:
			key = "pushPresent";
			break;
		default:
			Timber.b("unsupported push type");
			return false;
		}
		// Per-type switches default to true, so a type is enabled once the master switch is on
		// unless it was turned off separately.
		return preferences.getBoolean(key, true);
	}

	/**
	 * Returns null for null or unparsable input, so ContentValues stores a null that isValid
	 * rejects for required fields.
	 */
	private Long parseLong(String str) {
		Long result = null;
		if (str != null) {
			try {
				result = Long.parseLong(str);
			} catch (Throwable ignored) {
			}
		}
		return result;
	}

	/**
	 * For MESSAGE and group messages, text is kept as given only when "pushShowText" is on and
	 * counter is 1; every other case replaces text with a localized string that may use counter.
	 */
	private String localizeText(PushRecord record, int counter, String text) {

		PushType type = record.getType();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to true, so message bodies are shown unless the user turned this off.
		boolean isPushText = preferences.getBoolean("pushShowText", true);

		switch (type) {
		case MESSAGE:
		case MESSAGE_GROUP_CHAT_HACK:
			// Example: three messages give counter 3, so the plural "notification_messages_text"
			// string is used even when showing text is enabled.
			if (!isPushText || counter != 1) {
				text = L10n.localizePlural("notification_messages_text", counter);
			}
			break;
		case VOTE:
			text = counter == 1 ? L10n.localize("notification_single_vote") : L10n.localizePlural("notification_votes", counter);
			break;
		case PRESENT:
			text = counter == 1 ? L10n.localize("notification_single_present") : L10n.localizePlural("notification_presents", counter);
			break;
		case FRIENDSHIP_REQUEST:
			text = L10n.localizePlural("notification_friendship_requests", counter);
			break;
		case NEW_FAMILIAR:
			text = L10n.localizePlural("notification_new_familiar", counter);
			break;
		case USER_NEARBY:
			text = L10n.localizePlural("notification_people_nearby", counter);
			break;
		case GUEST:
			text = L10n.localizePlural("notification_guests", counter);
			break;
		default:
			Timber.b("localizeTitle() unknown PushType");
			text = "";
			break;
		}
		return text;
	}

	/**
	 * Builds the tap action: it launches the app's launcher intent with a stats string, an
	 * operation code and, when it can choose one, a user or chat id. Returns null for null or
	 * empty records.
	 */
	private PendingIntent buildContentIntent(List<PushRecord> records, int notificationBaseId, String statsCodeBase) {

        PendingIntent result = null;

        if (records != null && records.size() != 0) {

            long inChatId = -1L;

            // a) only one visible conversation
            Set<Long> userIds = PushRecord.collectUserIds(records, null);
            // With exactly one distinct user, that user's id becomes the operation parameter;
            // records.get(0) is used because all records share that id.
            if (userIds.size() == 1) {
                inChatId = records.get(0).getValues().getAsLong("user_id");
            }

            // b) latest known push type
            PushRecord latest = PushRecord.findLatest(records);
            // findLatest picks the record whose type has the lowest PushType ordinal, and that
            // type chooses the operation code.
            PushType latestType = latest.getType();

            int statsOperation = -1;
            // MESSAGE, VOTE and PRESENT open one user's context (2) when there is a single user,
            // or use 100 otherwise. Types not listed keep -1.
            switch (latestType) {
                case MESSAGE:
                case VOTE:
                case PRESENT: {
                    if (userIds.size() == 1)
                        statsOperation = 2;
                    else
                        statsOperation = 100;
                    break;
                }
                case MESSAGE_GROUP_CHAT_HACK: {
                    statsOperation = 5;
                    break;
                }
                case FRIENDSHIP_REQUEST: {
                    statsOperation = 101;
                    break;
                }
                case NEW_FAMILIAR: {
                    statsOperation = 200;
                    break;
                }
                case USER_NEARBY: {
                    statsOperation = 104;
                    break;
                }
                case GUEST: {
                    statsOperation = 103;
                    break;
                }
                default:
                    break;
            }

            Intent contentIntent = Utils.createLauncherIntent(context);
            // Example: base "notification.push.user." with operation 2 gives
            // "notification.push.user.2".
            contentIntent.putExtra("STATS", statsCodeBase + statsOperation);
            contentIntent.putExtra("OPERATION", statsOperation);

            // Group chats pass the chat id; single-user cases pass the user id; with several users
            // no parameter is set.
            if (latestType == PushType.MESSAGE_GROUP_CHAT_HACK) {
                contentIntent.putExtra("OPERATION_PARAMS", latest.getValues().getAsLong("chat_id"));
            } else if (userIds.size() == 1) {
                contentIntent.putExtra("OPERATION_PARAMS", inChatId);
            }
            // The request code is the notification id, so each chat keeps its own PendingIntent,
            // and FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with the same code.
            result = PendingIntent.getActivity(context, notificationBaseId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return result;
    }

    /**
     * One line per record, each localized with counter 1, so message bodies appear when
     * "pushShowText" allows it. Returns null for empty input.
     */
    private ArrayList<String> buildLines(List<PushRecord> records) {

        ArrayList<String> lines = new ArrayList<String>();

        if (records == null || records.size() == 0) {
            lines = null;
        } else {
            for (PushRecord record : records) {
                String text = null;
                text = localizeText(record, 1, record.getValues().getAsString("message_text"));
                String line = null;
                // Non-dialog records (group chats) prefix the sender's nick, giving e.g. "Nick:
                // text".
                if (!record.isDialog()){
                    line = String.format("%s: %s", record.getUserNick(), text);
                } else {
                    line = text;
                }
                lines.add(line);
            }
        }

        return lines;
    }

    /**
     * Dialog records get the sender's nick, or the app name when several users or a guest count
     * above 1 are involved; group chats get their chat title, or the app name when it is null. The
     * first record decides which kind applies.
     */
    private String buildTitle(List<PushRecord> records) {

        String title = null;

        if (records == null || records.size() == 0) {
            title = null;
        }
        else {
            PushRecord latest = records.get(0);
            if (latest.isDialog()) {
                if (PushRecord.hasMultipleRecipients(records, null)) {
                    title = context.getString(R.string.app_name);
                }
                else {
                    // For a single recipient the nick comes from the last record, which has the
                    // same user id as the first.
                    title = records.get(records.size() - 1).getValues().getAsString("user_nick");
                }
            } else {
                title = latest.getChatTitle();
                if (title == null ) {
                    title = context.getString(R.string.app_name);
                }
            }
        }

        return title;
    }

    /**
     * A single record gives its own localized line; otherwise there is one line per PushType, in
     * enum order, using summed counts from countByType.
     */
    private String buildText(List<PushRecord> records) {

        String text = null;

        if (records == null || records.size() == 0) {
            text = null;
        } else {
            // only one record
            if (records.size() < 2) {
                PushRecord record = records.get(0);
                text = localizeText(record, 1, record.getValues().getAsString("message_text"));
                if (!record.isDialog())
                    text = String.format("%s: %s", record.getUserNick(), text);
            } else {
                // Example: two MESSAGE records and one GUEST record with counter 4 give counts
                // MESSAGE=2 and GUEST=4, so the message line uses the plural form for 2.
                EnumMap<PushType, Integer> countByType = PushRecord.countByType(records);
                for (PushType pushType : countByType.keySet()) {
                    PushRecord record = PushRecord.findFirstByType(records, pushType);
                    if (record != null) {
                        String rawText = record.getValues().getAsString("message_text");
                        // Nick and raw text come from the first record of that type, so only that
                        // record's sender is named.
                        String modifiedText = localizeText(record, countByType.get(pushType), rawText);
                        if (!record.isDialog())
                            modifiedText = record.getUserNick() + ": " + modifiedText;
                        text = NotificationUtils.appendLine(text, modifiedText);
                    }
                }
            }
        }

        return text;
    }

    /**
     * Returns the localized text of the last record whose "record_last" value is the string
     * "true", or null when no record has that mark.
     */
    private String buildBigText(List<PushRecord> records) {

        String bigText = null;

        if (records != null && records.size() > 0) {
            for (PushRecord record : records) {
                PushType type = record.getType();
                // A record without the mark leaves bigText unchanged, so a later marked record
                // overrides an earlier one.
                bigText = "true".equals(record.getValues().getAsString("record_last")) ?
                    localizeText(record, 1, record.getValues().getAsString("message_text")) :
                    bigText;
            }
        }

        return bigText;
    }

    /**
     * Picks the large icon from the first record: the launcher icon for several dialog recipients,
     * the sender's cached avatar or a drawn placeholder for one, and the chat icon for group
     * chats.
     */
    private Bitmap buildLargeIcon(List<PushRecord> records, boolean updateAvatar) {

        Bitmap largeIcon = null;

        if (records == null || records.size() == 0) {
            largeIcon = null;
        }
        else {
            PushRecord record = records.get(0);

            if (record.isDialog()) {
                // Uses the same rule as buildTitle, so title and icon both switch to the app's
                // generic look together.
                if (PushRecord.hasMultipleRecipients(records, null)) {
                    largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
                } else {

                    long avatarId = record.getValues().getAsLong("user_photo_id");
                    // A photo id of 0 draws the nick placeholder without reading the bitmap cache.
                    if (avatarId == 0) {
                        largeIcon = createAvatarPlaceholder(record, R.drawable.ic_launcher);
                    } else {
                        // Only reads the local bitmap storage; read or decode failures are logged
                        // and leave largeIcon null.
                        ResourceRef pushAvatarRef = AvatarDescription.gridType.getRef(avatarId);
                        try {
                            BitmapStorage storage = new BitmapStorage(context);
                            InputStream inputStream = storage.read(pushAvatarRef);
                            try {
                                largeIcon = BitmapFactory.decodeStream(inputStream);
                            } finally {
                                if (inputStream != null)
                                    inputStream.close();
                            }
                        } catch (Exception e) {
                            Timber.b(e.toString());
                        }
                        // A cache miss shows the placeholder now, and only when updateAvatar is
                        // true is a download started for a later redraw.
                        if (largeIcon == null) {
                            largeIcon = createAvatarPlaceholder(record, R.drawable.ic_launcher);
                            if (updateAvatar)
                                loadAvatarInBackground(avatarId);
                        }
                    }
                }
            } else {
                largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_chat);
            }
        }

        return largeIcon;
    }

	/**
	 * Draws a StubDrawable for the user's nick onto a square ARGB_8888 bitmap of the grid avatar
	 * size. iconRes is not read.
	 */
	private Bitmap createAvatarPlaceholder(PushRecord record, int iconRes) {

		Bitmap output = null;
		String name = record.getValues().getAsString("user_nick");
		Drawable drawable = new StubDrawable(name, false);
        int imageWidth = AvatarDescription.gridType.size;
        output = Bitmap.createBitmap(imageWidth, imageWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        drawable.setBounds(0, 0, imageWidth, imageWidth);
        drawable.draw(canvas);

		return output;
	}

	/**
	 * Fetches the avatar on a new unnamed-pool thread so the caller does not wait; the result goes
	 * only into BitmapStorage, nothing is redrawn here.
	 */
	private void loadAvatarInBackground(final long avatarId) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				BitmapStorage bitmapStorage = new BitmapStorage(context);
				// The avatar id packs the photo id and a server number: the photo id is avatarId /
				// 1000 and the server id is the remainder in hex. Example: 123045 gives photo 123
				// and server "2d".
				long photoId = avatarId / 1000;
				String serverId = Long.toString(avatarId % 1000, 16);
				Timber.i("\t start load avatar %s %s %d", serverId, photoId, photoId);
				try {
					bitmapStorage.read(AvatarDescription.gridType, photoId, serverId);
				} catch (OutOfMemoryError e) {
					// Running out of memory while decoding purges the storage's memory cache
					// instead of crashing the thread.
					bitmapStorage.purgeMemory();
				}
				Timber.i("\t end load avatar %s %s %d", serverId, photoId, photoId);
			}
		}, "push data thread").start();
	}

    /**
     * The chat id is narrowed to int and used both as the notification id and the PendingIntent
     * request code, so a redraw of the same chat replaces its earlier notification.
     */
    private void showNotification(long chatId, List<PushRecord> records, boolean updateAvatar) {

        // The "notification.push.user." base marks taps on per-chat notifications in the stats
        // string.
        PendingIntent contentIntent = buildContentIntent(records, (int)chatId, "notification.push.user.");

        String title = buildTitle(records);
        String text = buildText(records);
        String bigText = buildBigText(records);
        Bitmap largeIcon = buildLargeIcon(records, updateAvatar);
        ArrayList<String> lines = buildLines(records);

        new NotificationUtils(context).showChatNotification(
                (int)chatId,
                contentIntent,
                title,
                text,
                bigText,
                NotificationUtils.formatLines(lines),
                largeIcon
        );
    }

    /**
     * True as soon as one record is a message, group message, vote or present; false for an empty
     * list or only secondary types.
     */
    private boolean hasChatMessages(List<PushRecord> records) {

        boolean result = false;
        for (PushRecord record : records) {
            switch (record.getType()) {
                case MESSAGE:
                case MESSAGE_GROUP_CHAT_HACK:
                case VOTE:
                case PRESENT:
                    result = true;
                    break;
                default:
                    result =  false;
                    break;
            }
            if (result)
                break;
        }

        return result;
    }

    /**
     * Shows one notification covering the given records under id -1, with no title, icon or
     * per-line list.
     */
    private void showHeapNotification(List<PushRecord> records, boolean updateAvatar) {

        String text = buildText(records);
        String bigText = buildBigText(records);
        boolean hasChat = hasChatMessages(records);

        // Request code -1 and the "notification.push.heap." base keep the heap's tap action apart
        // from the per-chat ones.
        PendingIntent contentIntent = buildContentIntent(records, -1,
                "notification.push.heap.");

        new NotificationUtils(context).showHeapNotification(
                -1,
                contentIntent,
                hasChat,
                text,
                bigText,
                shouldUseLed(records)
        );
    }

    /**
     * Asks the remote LED config whether the heap should flash, based on which record kinds are
     * present.
     */
    private boolean shouldUseLed(List<PushRecord> records) {

        // With no parsable config the LED is always used.
        boolean result = true;

        NotificationLedConfig config = Config.NOTIFICATION_LED.parseJsonConfig(NotificationLedConfig.class);
        if (config != null) {
            boolean hasChat = false;
            boolean hasFriendship = false;
            boolean hasGuest = false;
            boolean hasNearestFriend = false;
            boolean hasNearbyUser = false;
            for (PushRecord record : records) {
                switch (record.getType()) {
                    case FRIENDSHIP_REQUEST:
                        hasFriendship = true;
                        break;
                    case GUEST:
                        hasGuest = true;
                        break;
                    case USER_NEARBY:
                        hasNearbyUser = true;
                        break;
                    case NEW_FAMILIAR:
                        hasNearestFriend = true;
                        break;
                    default:
                        break;
                }
            }
            hasChat = hasChatMessages(records);
            // NEW_FAMILIAR records are passed as the nearest-friend flag.
            result = config.shouldLedHeap(hasChat, hasFriendship, hasNearestFriend, hasGuest, hasNearbyUser);
        }

        return result;
    }

	private PushStorage storage;

    /**
     * Types grouped into per-chat notifications and counted by chat id.
     */
    public final static EnumSet<PushType> messageTypes = EnumSet.of(
            PushType.MESSAGE,
            PushType.MESSAGE_GROUP_CHAT_HACK,
            PushType.VOTE,
            PushType.PRESENT
    );

    /**
     * Types that never get their own notification; they are shown only in the heap.
     */
    public final static EnumSet<PushType> secondaryTypes = EnumSet.of(
            PushType.FRIENDSHIP_REQUEST,
            PushType.NEW_FAMILIAR,
            PushType.USER_NEARBY,
            PushType.GUEST
    );
}
