/*
 * Wraps one push as a PushType plus a ContentValues row with the same keys PushReceiver writes and
 * PushStorage keeps. The instance methods validate a row and read its fields, while the static
 * helpers filter, group and count lists of records for PushReceiver's notification builders.
 * Helpers that collect ids use LinkedHashSet so the input order is kept.
 */
package drug.vokrug.receivers;

import android.content.ContentValues;
import android.util.Log;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushRecord {

	private static void log(String message) {
		Log.d("PushStorage", message);
	}

	private PushType type;
	private ContentValues values;

	/**
	 * Any failure of PushType.valueOf, such as an unknown name, becomes an
	 * IllegalArgumentException, which handleIntent catches.
	 */
	public PushRecord(String stringType) {
		try {
			this.type = PushType.valueOf(stringType);
		} catch (Throwable exception) {
			throw new IllegalArgumentException(exception);
		}
		this.values = new ContentValues();
	}

	/**
	 * Used for the group-chat type, which is chosen from the dialog and chat extras instead of
	 * from a type string.
	 */
	public PushRecord(PushType type) {
		this.type = type;
		this.values = new ContentValues();
	}

	public PushType getType() {
		return type;
	}

	public ContentValues getValues() {
		return values;
	}

	/**
	 * MESSAGE, VOTE and group messages need non-empty text, while PRESENT and the secondary types
	 * do not. Every type also needs user_id ≥ 0, photo id ≥ 0, age > 0 and a non-empty nick and
	 * sex.
	 */
	public boolean isValid() {
        boolean result = true;

		switch (type) {
		case MESSAGE:
		case VOTE:
		case MESSAGE_GROUP_CHAT_HACK:
			if (values.getAsString("message_text") == null
					|| values.getAsString("message_text").length() == 0) {
                result = false;
            }
			break;
		case GUEST:
			// A GUEST counter is optional, but when present it must parse as a long.
			if (values.get("message_counter") != null) {
				try {
					Long counter = Long.parseLong(values.getAsString("message_counter"));
				} catch (Throwable ignored) {
                    result = false;
                }
			}
			break;
		default:
			break;
		}

		// Each check is reached only after the null check before it, so the unboxing comparisons
		// cannot see null.
		if (values.getAsLong("user_id") == null
				|| values.getAsLong("user_id") < 0
				|| values.getAsString("user_nick") == null
				|| values.getAsString("user_nick").length() <= 0
				|| values.getAsLong("user_photo_id") == null
				|| values.getAsLong("user_photo_id") < 0
				|| values.getAsString("user_sex") == null
				|| values.getAsString("user_sex").length() <= 0
				|| values.getAsLong("user_age") == null
				|| values.getAsLong("user_age") <=0 )
            result = false;
        return result;
	}

    /**
     * typeFilter must be non-null here, unlike in collectUserIds; records without a chat_id are
     * skipped.
     */
    public static Set<Long> collectChatIds(List<PushRecord> records, EnumSet<PushType> typeFilter) {

        Set<Long> ids = new LinkedHashSet<Long>();
        for (PushRecord record : records) {
            Long chatId = record.getChatId();
            if (chatId != null && typeFilter.contains(record.getType())) {
                ids.add(chatId);
            }
        }

        return ids;
    }

    private Long getChatId() {

        return this.getValues().getAsLong("chat_id");
    }

	/**
	 * A null typeFilter accepts every record; a null user_id is added as a null element.
	 */
	public static Set<Long> collectUserIds(List<PushRecord> records, EnumSet<PushType> typeFilter) {

        Set<Long> ids = new LinkedHashSet<Long>();
        for (PushRecord record : records ) {
            if (typeFilter != null) {
                if (typeFilter.contains(record.getType())) {
                    ids.add(record.getValues().getAsLong("user_id"));
                }
            } else {
                ids.add(record.getValues().getAsLong("user_id"));
            }
        }

        return ids;
    }

    /**
     * True when the records hold more than one distinct user, or one user but a GUEST record with
     * a counter above 1. Example: a single GUEST record with counter 3 returns true.
     */
    public static boolean hasMultipleRecipients(List<PushRecord> records, EnumSet<PushType> typeFilter) {

        boolean result = true;

        if (PushRecord.collectUserIds(records, typeFilter).size() <= 1) {
            // a single user may still have many guests
            result = false;
            // Records whose type is in typeFilter are skipped in this guest check.
            for (PushRecord record : records) {
                if (typeFilter != null && typeFilter.contains(record.getType()))
                    continue;
                if (record.getType() == PushType.GUEST &&
                        record.getValues().getAsLong("message_counter") != null &&
                        record.getValues().getAsLong("message_counter") > 0 &&
                        record.getValues().getAsLong("message_counter").intValue() > 1) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Keeps records whose chat_id equals chatId and whose type is in types, in input order.
     */
    public static List<PushRecord> filterByChatAndTypes(List<PushRecord> records, Long chatId, EnumSet<PushType> types) {

        List<PushRecord> result = new ArrayList<PushRecord>();
        for (PushRecord record : records) {
            Long id = record.getChatId();
            if (id != null && id.equals(chatId) && types.contains(record.getType()))
                result.add(record);
        }

        return result;
    }

    public static List<PushRecord> filterByTypes(List<PushRecord> records, EnumSet<PushType> types) {

        log("recordsFilterByType() -> ");
        List<PushRecord> result = new ArrayList<PushRecord>();
        for (PushRecord candidate : records) {
            if (types.contains(candidate.getType())) {
                result.add(candidate);
            }
        }

        return result;
    }

    /**
     * Each record adds 1, except a GUEST with a positive counter, which adds that counter.
     * Example: GUEST records with counters 2 and null give GUEST=3. Iteration follows PushType
     * order.
     */
    public static EnumMap<PushType, Integer> countByType(List<PushRecord> records) {

        EnumMap<PushType, Integer> result = new EnumMap<PushType, Integer>(PushType.class);

        for (PushRecord record : records) {
            PushType type = record.getType();
            Integer counter = 1;

            if (type == PushType.GUEST &&
                    record.getValues().getAsLong("message_counter") != null &&
                    record.getValues().getAsLong("message_counter") > 0) {
                counter = record.getValues().getAsLong("message_counter").intValue();
            }

            if (result.containsKey(type)) {
                result.put(type, result.get(type) + counter);
            } else {
                result.put(type, counter);
            }
        }

        return result;
    }

    /**
     * Returns the first matching record in list order, or null if none has that type.
     */
    public static PushRecord findFirstByType(List<PushRecord> source, PushType searchType) {

        for (PushRecord record : source) {
            PushType type = record.getType();
            if (type == searchType)
                return record;
        }

        return null;
    }

    /**
     * Picks the record whose type has the lowest PushType ordinal, keeping the earliest on ties;
     * returns null for an empty list.
     */
    public static PushRecord findLatest(List<PushRecord> records) {

        PushRecord result = null;
        for (PushRecord record : records) {
            PushType type = record.getType();

            if (result == null || type.ordinal() < result.type.ordinal())
                result = record;
        }

        return result;
    }

    /**
     * Unboxes the stored Boolean, so the row must contain "is_dialog"; handleIntent always puts
     * it.
     */
    public boolean isDialog() {

        return this.getValues().getAsBoolean("is_dialog");
    }

    public String getChatTitle() {

        return this.getValues().getAsString("chat_title");
    }

    public String getUserNick() {

        return this.getValues().getAsString("user_nick");
    }
}
