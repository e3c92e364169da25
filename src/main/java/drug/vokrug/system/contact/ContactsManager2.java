/*
 * Reads the device contacts that have a phone number, flattens them into one Contact per phone,
 * and on a background thread sends them to the server in ContactsAnalyzeCommand2 batches, one
 * batch at a time. ContactsAnalyser loads and splits the list; BatchSender handles each batch's
 * outcome, saves each parsed batch to PermanentContactsStorage and sends the next, reporting
 * progress from 30 to 100 to the IContactListener. In diff mode only numbers not yet known to that
 * storage are sent. After the last batch, a contacts sync is requested for the app's account.
 */
package drug.vokrug.system.contact;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.Pair;

import drug.vokrug.app.SyncContactsService;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.command.ContactsAnalyzeCommand2;
import drug.vokrug.utils.Statistics;

import io.reactivex.Flowable;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContactsManager2  {
    /**
     * Each call runs a fresh ContactsAnalyser on a new named thread; later progress calls come
     * from the command reply callbacks.
     */
    public static void startAnalysis(final IContactListener listener, final Context context) {
        final PermanentContactsStorage st = Components.getPermanentContactsStorage();
        final Thread t = new Thread(new ContactsAnalyser(listener, st, context));
        t.setName("ContactsAnalyser");
        t.start();
    }

    /** The device's contacts with a phone number, read on subscription (the caller analyses them in chunks). */
    public static Flowable<Contact> getRXContacts(final Context context) {
        // Listener and storage are null because loadDeviceContacts uses only the context; defer
        // runs the three queries on each subscription, on the subscribing thread, not when this
        // method is called.
        return Flowable.defer(() -> Flowable.fromIterable(new ContactsAnalyser(null, null, context).loadDeviceContacts()));
    }

    public static void requestResync(Context context) {
        // Nothing happens unless contacts sync is enabled and an account of the app's account type
        // exists; only the first such account is synced.
        if (SyncContactsService.isContactsSyncEnabled()) {
            Log.e("Contacts", "Requesting resync contacts");

            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            String accountType = context.getString(R.string.account_type);
            Account[] accounts = accountManager.getAccountsByType(accountType);
            if (accounts.length != 0) {
                Account account = accounts[0];
                Bundle bundle = new Bundle();
                bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
                bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
                // Schedules a sync of that account for the contacts authority; the manual flag
                // marks it as user-requested.
                ContentResolver.requestSync(account, ContactsContract.AUTHORITY, bundle);
                Log.e("Contacts", "requestSync called");
            }
        }
    }

    /**
     * Runnable that loads the contacts and drives the batched analysis; run needs a non-null
     * storage and listener, while loadDeviceContacts needs only the context.
     */
    static final class ContactsAnalyser implements Runnable {
        final IContactListener listener;
        final PermanentContactsStorage storage;
        final Context context;

        ContactsAnalyser(IContactListener listener, PermanentContactsStorage storage, Context context) {
            this.listener = listener;
            this.storage = storage;
            this.context = context;
        }

        @Override
        public void run() {

            Statistics.openStatContext("system.action", "contacts", null);
            //сначала загрузим все контакты
            List<Contact> contacts = loadDeviceContacts();
            int[] lim = {0, 1, 5, 20, 50, 100, 150, 200, 300, 500, 1000};
            Statistics.reportStat("system.action", "contacts", null);
            Statistics.trackRangeStat("system.action", "contacts", lim, contacts.size());
            // With no contacts the listener gets one final call with the empty list and 100, and
            // neither the storage nor the server is touched.
            if (contacts.isEmpty()) {
                //если пусто просто сообщаем об этом
                this.listener.onContactsUpdated(contacts, true, 100);
                return;
            }
            // In diff mode parse first copies stored uids onto matching contacts in the full list,
            // then diff keeps only those whose digits are not yet known; on full-sync runs every
            // contact is sent.
            List<Contact> toAnalyze = contacts;
            //если diff mode включен и не настало время делать полный sync
            if (!this.storage.isTimeToFullSync()) {
                //то парсим полученые контакты на предмет предыдущих запросов
                //берем пересечение массивов
                this.storage.parse(contacts);
                //берем разность массивов
                toAnalyze = this.storage.diff(contacts);
                // All numbers already known: finish at once with the full list, whose uids came
                // from storage, without any server request.
                if (toAnalyze.isEmpty()) {
                    listener.onContactsUpdated(contacts, true, 100);
                    return;
                }
            }

            //отправляем сообщение 30%
            this.listener.onContactsUpdated(contacts, false, 30);
            //теперь разбиваем комманды
            List<ContactsAnalyzeCommand2> cmds = new ArrayList<ContactsAnalyzeCommand2>();
            // When addContact refuses a contact, the current command is treated as full and the
            // contact goes into a fresh command, keeping list order across batches.
            ContactsAnalyzeCommand2 curCmd = new ContactsAnalyzeCommand2();
            cmds.add(curCmd);
            for (Contact con : toAnalyze) {
                if (!curCmd.addContact(con)) {
                    curCmd = new ContactsAnalyzeCommand2();
                    cmds.add(curCmd);
                    curCmd.addContact(con);
                }
            }
            // Counted before the first command is taken out, so it includes the one sent below.
            int totalRequest = cmds.size();
            // A one-element array shared with BatchSender holds the command in flight, so a reply
            // can save that exact command before the next one replaces it; cmds keeps only the
            // waiting ones.
            final ContactsAnalyzeCommand2[] first = new ContactsAnalyzeCommand2[1];
            first[0] = cmds.remove(0);
            first[0].send(new BatchSender(this, first, cmds, totalRequest, contacts));
        }

        /**
         * Load device contacts from Android places, convert it to de-normalized (deduplicated form)
         *
         * @return contacts list
         */
        List<Contact> loadDeviceContacts() {
            // Aggregates keyed by contact id; toRemove collects ids that have a name row with
            // neither given nor family name.
            Map<Long, AggregateContact> tmpMap = new HashMap<Long, AggregateContact>();
            List<Long> toRemove = new ArrayList<Long>();
            //получаем id контактов
            Cursor cursor = this.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID},
                    ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?",
                    new String[]{"1"}, null);

            // A null cursor or no contact with a phone gives an empty list, which run reports as
            // finished.
            if (cursor == null) {
                return Collections.emptyList();
            }
            if (cursor.getCount() == 0) {
                cursor.close();
                return Collections.emptyList();
            }
            //строим список id контактов
            StringBuilder sb = new StringBuilder();
            // Builds the selection suffix reused by both later queries: ids 5 and 9 give " IN (5,
            // 9)" once the trailing comma and space are cut; the ids go into the text directly,
            // not as arguments.
            sb.append(" IN (");
            int idIdx = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIdx);
                sb.append(id).append(", ");

                AggregateContact ct = new AggregateContact();
                ct.id = id;
                tmpMap.put(id, ct);
            }
            cursor.close();
            sb.delete(sb.length() - 2, sb.length()).append(")");
            String idList = sb.toString();

            //получаем номера телефонов
            Resources resource = this.context.getResources();
            Cursor phoneCursor = this.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL,
                            ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + idList,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID);

            int cIDIdx = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
            int numberIdx = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int typeIdx = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
            int labelIdx = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL);
            while (phoneCursor.moveToNext()) {
                long contactId = phoneCursor.getLong(cIDIdx);
                String number = phoneCursor.getString(numberIdx);
                String label = phoneCursor.getString(labelIdx);
                // getTypeLabel turns the type code into its display text, using the stored label
                // for a custom type.
                String type = ContactsContract.CommonDataKinds.Phone.getTypeLabel(resource, phoneCursor.getInt(typeIdx), label).toString();

                // The map holds every id from the first query, and this query is limited to those
                // ids.
                AggregateContact ct = tmpMap.get(contactId);
                ct.phones.add(new Pair<String, String>(type, number));
            }
            phoneCursor.close();

            //получаем инфу об именах
            Cursor displayNameCursor = this.context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[]{
                            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID
                    },
                    ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID + idList +
                            " AND " + ContactsContract.Data.MIMETYPE + " = ?", new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE},
                    ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID);

            cIDIdx = displayNameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID);
            int firstNameIdx = displayNameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
            int lastNameIdx = displayNameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
            int displayIdx = displayNameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);

            while (displayNameCursor.moveToNext()) {
                long contactId = displayNameCursor.getLong(cIDIdx);
                AggregateContact ct = tmpMap.get(contactId);

                String displayName = displayNameCursor.getString(displayIdx);
                String firstName = displayNameCursor.getString(firstNameIdx);
                String lastName = displayNameCursor.getString(lastNameIdx);
                // With several name rows for one contact the last row read wins; a contact with no
                // name row keeps null names and is not removed.
                ct.displayName = displayName;
                ct.givenName = firstName;
                ct.familyName = lastName;
                //if name not found then remove from map
                if (firstName == null && lastName == null) {
                    // One name row lacking both given and family name removes the whole contact,
                    // even if another of its rows has them.
                    toRemove.add(contactId);
                }
            }
            displayNameCursor.close();
            //remove all that has not any name or familyName
            for (Long id : toRemove) {
                tmpMap.remove(id);
            }

            // One Contact per phone of each remaining aggregate; a contact with no phone rows
            // yields none. The set drops entries equal by given name, family name and raw phone,
            // so a number listed twice, or the same person under two contact ids, appears once,
            // keeping whichever came first in map order.
            HashSet<Contact> res = new HashSet<Contact>();
            //make denormalization
            for (AggregateContact agg : tmpMap.values()) {
                for (Pair<String, String> pair : agg.phones) {
                    Contact contact = new Contact();
                    contact.setContactId(agg.id);
                    contact.setDisplayName(agg.displayName);
                    contact.setFamilyName(agg.familyName);
                    contact.setGivenName(agg.givenName);

                    contact.setSortKey(pair.first);
                    contact.setPhone(pair.second);

                    res.add(contact);
                }
            }
            // Order follows the set's iteration and is not sorted.
            return new ArrayList<Contact>(res);
        }

        /**
         * Reply callback shared by every batch: each outcome moves on to the next waiting command.
         */
        static class BatchSender implements Command.OnParseFinished {
            final ContactsAnalyser outer;
            /**
             * Same one-element array as in run; slot 0 holds the command whose reply is awaited.
             */
            final ContactsAnalyzeCommand2[] commands;
            final List cmds;
            final int totalRequest;
            final List contacts;

            BatchSender(ContactsAnalyser outer, ContactsAnalyzeCommand2[] commands, List cmds, int totalRequest, List contacts) {
                this.outer = outer;
                this.commands = commands;
                this.cmds = cmds;
                this.totalRequest = totalRequest;
                this.contacts = contacts;
            }

            @Override
            public void timeout() {
                // A timed-out batch is not saved, so its numbers stay unknown and are sent again
                // on the next diff run.
                advance();
            }

            @Override
            public void onParseFinished(long requestID, Object[] vals) {
                // Must run before advance, which overwrites slot 0 with the next command.
                this.outer.storage.save(commands[0]);
                advance();
            }

            @Override
            public void serverError(long requestID) {
                advance();
            }

            private void advance() {
                boolean finished = cmds.isEmpty();
                int remains = cmds.size();
                // 30 plus the answered share of 70, multiplied before dividing: with 4 commands
                // the replies give 47, 65, 82 and then, with none left, 100.
                int progress = 30 + 70 * (totalRequest - remains) / totalRequest;
                if (finished) {
                    progress = 100;
                    // The resync is requested before the final listener call.
                    ContactsManager2.requestResync(outer.context);
                }
                //берем следующую комманду
                if (!finished) {
                    ContactsAnalyzeCommand2 command = (ContactsAnalyzeCommand2) cmds.remove(0);
                    commands[0] = command;
                    command.send(this);
                }
                //сообщаем о прогрессе
                outer.listener.onContactsUpdated(contacts, finished, progress);
            }
        }
    }

    /**
     * Per-contact-id accumulator for the three queries; phones holds (type label, number) pairs.
     */
    static class AggregateContact {
        public List<Pair<String, String>> phones;
        long id;
        String givenName;
        String familyName;
        String displayName;

        AggregateContact() {
            this.phones = new CopyOnWriteArrayList<Pair<String, String>>();
        }
    }
}
