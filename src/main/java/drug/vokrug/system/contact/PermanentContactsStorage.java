/*
 * Remembers across runs which phone numbers, in digits-only form, were already analysed and which
 * user id each matched, as two JSON strings in the "PermanentContactsStorage" preferences.
 * Construction either loads them or, when diff mode is off, wipes them, and bumps a sync counter
 * that fixes for this instance whether runs are full syncs. ContactsManager2 calls parse and then
 * diff before sending contacts, and save after each parsed batch reply.
 */
package drug.vokrug.system.contact;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.ContactsAnalyzeCommand2;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.crash.CrashCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@UserScope
public class PermanentContactsStorage extends CoreComponent {

    public static final String PREF_PHONE_NUMBER_TO_UID = "phoneNumberToUID";
    public static final String PREF_KNOWN_PHONE_NUMBER = "knownPhoneNumbers";

    private final SharedPreferences prefs;

    /**
     * Digits-only number to user id, holding only numbers that came back with a uid.
     */
    private final Map<String, Long> phoneNumberToUID = new HashMap<String, Long>();
    /**
     * Every digits-only number saved from a parsed batch, with or without a uid; diff skips these.
     */
    private final Set<String> knownPhoneNumbers = new HashSet<String>();

    private final int freq;
    private final int syncCounter;
    private final boolean diffEnabled;
    final Context ctx;

    @Inject
    public PermanentContactsStorage(Context ctx, PreferencesComponent prefCom, UsersRepository users) {
        this.ctx = ctx;
        this.prefs = ctx.getSharedPreferences("PermanentContactsStorage", Context.MODE_PRIVATE);
        this.diffEnabled = Config.CONTACTS_ANALYZE_DIFF_ENABLED.asBoolean();
        this.freq = Config.CONTACTS_ANALYZE_FULL_SYNC_FREQ.asInt();
        // With diff off the stored data is erased and the in-memory collections stay empty; save
        // then does nothing.
        if (!diffEnabled) {
            clear();
        } else {
            load();
        }
        // Incremented once per construction; being final, it keeps the full-sync decision fixed
        // for this instance.
        this.syncCounter = prefCom.increaseCounter("sync_counter");
    }

    @Override
    public void destroy() {
    }

    public boolean isTimeToFullSync() {
        // Full sync when diff is off, when freq is 1 or less, which also keeps the modulo from
        // dividing by zero, or when the counter is a multiple of freq, e.g. freq 5 gives full
        // syncs at counts 5 and 10.
        return !diffEnabled || freq <= 1 || syncCounter % freq == 0;
    }

    private void load() {
        loadUIDS();
        loadKnownPhoneNumbers();
    }

    private void loadKnownPhoneNumbers() {
        String knownPhoneNumbersJSON = prefs.getString(PREF_KNOWN_PHONE_NUMBER, null);
        if (knownPhoneNumbersJSON != null) {
            try {
                JSONArray knownPhoneNumbers = new JSONArray(knownPhoneNumbersJSON);
                for (int i = 0; i < knownPhoneNumbers.length(); i++) {
                    String number = knownPhoneNumbers.getString(i);
                    this.knownPhoneNumbers.add(number);
                }
            } catch (JSONException e) {
                // Malformed data is only logged; entries read before the error are kept.
                CrashCollector.logException(e);
            }
        }
    }

    private void loadUIDS() {
        String phoneNumberToUIDJSON = prefs.getString(PREF_PHONE_NUMBER_TO_UID, null);
        if (phoneNumberToUIDJSON != null) {
            try {
                JSONObject phoneNumber2UID = new JSONObject(phoneNumberToUIDJSON);
                Iterator<String> keyIter = phoneNumber2UID.keys();
                while (keyIter.hasNext()) {
                    String key = keyIter.next();
                    Long value = phoneNumber2UID.getLong(key);
                    phoneNumberToUID.put(key, value);
                }
            } catch (JSONException e) {
                CrashCollector.logException(e);
            }
        }
    }

    private void clear() {
        // Clears every key in this preferences file, synchronously.
        prefs.edit().clear().commit();
    }

    public void save(ContactsAnalyzeCommand2 command) {
        if (diffEnabled) {
            Timber.d("save command %s", command);
            Map<Pair<String, String>, Contact> contactsByKey = command.getContactsByKey();
            for (Contact contact : contactsByKey.values()) {
                Long uid = contact.getUid();
                String digitsPhone = contact.getDigitsPhone();
                // Entries with no digits are not recorded. A number is recorded as known even
                // without a uid, so diff runs do not send it again; a uid, when present,
                // overwrites any earlier one for that number.
                if (!TextUtils.isEmpty(digitsPhone)) {
                    knownPhoneNumbers.add(digitsPhone);
                    if (uid != null) {
                        phoneNumberToUID.put(digitsPhone, uid);
                    }
                }
            }
            // The whole state is rewritten on each save; nothing here ever removes entries.
            saveToPref();
        }
    }

    private void saveToPref() {
        try {
            JSONObject phoneNumber2UID = new JSONObject();
            Iterator<Map.Entry<String, Long>> iterator = phoneNumberToUID.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Long> pair = iterator.next();
                phoneNumber2UID.put(pair.getKey(), pair.getValue());
            }
            JSONArray knownNumbers = new JSONArray();
            for (String phoneNumber : knownPhoneNumbers) {
                knownNumbers.put(phoneNumber);
            }
            prefs.edit()
                    .putString(PREF_PHONE_NUMBER_TO_UID, phoneNumber2UID.toString())
                    .putString(PREF_KNOWN_PHONE_NUMBER, knownNumbers.toString())
                    .commit();
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
    }

    public List<Contact> diff(List<Contact> contacts) {
        List<Contact> result = new ArrayList<Contact>();
        for (Contact contact : contacts) {
            String phoneNumber = contact.getDigitsPhone();
            // Contacts with no digits are left out, so in diff mode they are never sent; with
            // "15550102030" known, "+1 555 010 2030" is skipped.
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (!knownPhoneNumbers.contains(phoneNumber)) {
                    result.add(contact);
                }
            }
        }
        return result;
    }

    public void parse(List<Contact> contacts) {
        for (Contact contact : contacts) {
            // Lookup by digits form, so differently formatted copies of a number match; contacts
            // without a stored uid keep their current one.
            Long storedUID = phoneNumberToUID.get(contact.getDigitsPhone());
            if (storedUID != null) {
                contact.setUid(storedUID);
            }
        }
    }
}
