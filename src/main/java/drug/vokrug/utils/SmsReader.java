/*
 * Scans the SMS inbox for messages that contain any of the configured key strings and extracts a
 * pair of digit runs from each into a map. A stored flag gates the scan; it is true until
 * setSmsValid turns it off, and while it is off the map comes back empty.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import drug.vokrug.system.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class SmsReader {

	public static Map<String, String> readCodesFromSms(Context context) {
		Map<String, String> codes = new HashMap<String, String>();
		if(isSmsValid(context)) {
			String[] projection = new String[] { "_id", "address", "body", "date" };
			List<String> filterKeys = Config.LOCAL_PASSWORD_RECOVERY_SMS_PROMO_URL.asStringList();
			StringBuilder selectBuilder = new StringBuilder();
			String[] selectionArgs = new String[filterKeys.size()];
			// ищем все сообщения с одним из ключей
			for(int i = 0; i < filterKeys.size(); i++) {
				selectBuilder.append("body").append(" LIKE ").append("?");
				selectionArgs[i] = "%" + filterKeys.get(i) + "%";
				if(i + 1 < filterKeys.size()) {
					selectBuilder.append(" OR ");
				}
			}
			String selection = selectBuilder.toString();
			Uri uri = Uri.parse("content://sms/inbox");
			Cursor cursor = null;
			try {
				// Rows come oldest first, so a later SMS with the same key replaces an earlier
				// entry. Any failure while querying or reading is logged as a warning, and the
				// codes gathered so far are returned.
				cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, "date ASC");
				int indexId = cursor.getColumnIndex("_id");
				int indexPhone = cursor.getColumnIndex("address");
				int indexBody = cursor.getColumnIndex("body");
				int indexDate = cursor.getColumnIndex("date");
				while (cursor.moveToNext()) {
					long id = cursor.getLong(indexId);
					String phone = cursor.getString(indexPhone);
					String body = cursor.getString(indexBody);
					long date = cursor.getLong(indexDate);

					Pair<String, String> parseCode = parseCode(body);
					if(parseCode != null) {
						codes.put(parseCode.first, parseCode.second);
					}
				}
			} catch (Throwable t) {
				Timber.w(t.toString());
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return codes;
	}

	private static Pair<String, String> parseCode(String smsBody) {
		Pair<String, String> result = null;
		String code = null;
		String accountId = null;
		// The pattern needs exactly six digits bounded by a non-digit or the start of the text,
		// then non-digits, then more digits. For "123456 is 789" the pair is ("789", "123456"):
		// the later digit run is the map key and the six digits are the value.
		Pattern pattern = Pattern.compile("(\\D|^)(\\d{6})(\\D+)(\\d+)(\\D|$)");
		Matcher matcher = pattern.matcher(smsBody);
		if(matcher.find()) {
			code = matcher.group(4);
			accountId = matcher.group(2);
			if(code != null && accountId != null) {
				result = new Pair<String, String>(code, accountId);
			} 
		}
		return result;
	}
	
	public static void setSmsValid(Context context, boolean isValid) {
		context.getSharedPreferences(SmsReader.class.getCanonicalName(), Context.MODE_PRIVATE).edit().putBoolean("is.valid", isValid).commit();
	}
	
	public static boolean isSmsValid(Context context) {
		return context.getSharedPreferences(SmsReader.class.getCanonicalName(), Context.MODE_PRIVATE).getBoolean("is.valid", true);
	}
}
