/*
 * Batches local contacts for a server lookup and links the matching server users back to them.
 * addContact queues each contact under a (family name, given name) key, skipping duplicates, until
 * the chunk is full. prepare appends the queued rows and a true flag as parameters. parseAnswer
 * reads user forms with their name pairs, evicts cached avatars, sets the uid on the contact
 * stored for that pair, and may request online status.
 */
package drug.vokrug.system.command;

import android.util.Pair;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.Config;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsAnalyzeCommand2 extends Command {

    /**
     * Rows of digits-only phone, given name and family name, in the order they were added.
     */
    private List<String[]> pendingContacts = new ArrayList<>();
    /**
     * Keys are (family, given) with nulls turned into empty strings; each key keeps the first
     * contact added with it.
     */
    private Map<Pair<String, String>, Contact> contactsByKey = new HashMap<>();

    public ContactsAnalyzeCommand2() {
        super(103, Components.getCommandQueueComponent());
    }

    @Override
    protected void parseAnswer(long commandId, Object[] arguments) {
        List<Long> uids = new ArrayList<>();
        ICollection[] users = (ICollection[]) arguments[0];
        for (ICollection user : users) {
            Iterator iterator = user.iterator();

            UserInfo userInfo = UserInfoFactory.getInstance().loadUserInfo(iterator.next());
            Long uid = userInfo.getId();
            uids.add(uid);

            AvatarStorage storage = AvatarStorage.getInstance();
            if (storage != null) {
                storage.evictAvatar(userInfo);
            }

            String[] result = (String[]) iterator.next();
            String givenName = result[0];
            String familyName = result[1];
            // Built in the same (family, given) order as in addContact. Example: answer names
            // ["Ann","Lee"] give key ("Lee","Ann"); names that differ from what was sent find no
            // contact.
            Pair<String, String> key = new Pair<>(familyName, givenName);
            Contact contact = contactsByKey.get(key);
            if (contact != null) {
                contact.setUid(uid);
            }
        }

        // Only bit 0 of the config value counts. Example: 3 & 1 = 1 sends the request, 2 & 1 = 0
        // does not.
        if (!uids.isEmpty() && (Config.ONLINE_STATUS_COMMAND.asInt() & 1) != 0) {
            // request contacts online status
            new OnlineStatusCommand(uids.toArray(new Long[uids.size()])).send();
        }

    }

    public boolean addContact(Contact contact) {
        // isChunkFull compares with >, so with a chunk size of 50 a contact is still accepted at
        // size 50, and up to 51 rows go out.
        if (isChunkFull())
            return false;

        String familyName = StringUtils.nullToEmpty(contact.getFamilyName());
        String givenName = StringUtils.nullToEmpty(contact.getGivenName());
        String phone = StringUtils.nullToEmpty(contact.getPhone());
        Pair<String, String> key = new Pair<>(familyName, givenName);
        // A duplicate name pair is rejected even with a different phone. It returns false, just
        // like a full chunk.
        if (contactsByKey.containsKey(key))
            return false;

        contactsByKey.put(key, contact);
        // Every non-digit is removed. Example: "+7 (912) 345" becomes "7912345".
        String address = phone.replaceAll("\\D+", "");
        pendingContacts.add(new String[]{address, givenName, familyName});
        return true;
    }

    public boolean isChunkFull() {
        return pendingContacts.size() > Config.CONTACTS_ANALYZE_CHUNK_SIZE.asInt();
    }

    @Override
    protected void prepare() {
        // super.prepare runs first, then the rows and the true flag are added in that order.
        super.prepare();
        // toArray yields an Object array whose elements are the String array rows.
        addParam(pendingContacts.toArray());
        addParam(true);
    }

    /**
     * Returns the live map, so changes made through it affect later lookups in parseAnswer.
     */
    public Map<Pair<String, String>, Contact> getContactsByKey() {
        return contactsByKey;
    }

    /**
     * The sent contacts, one list per name pair (a pair holds only the first contact with it).
     */
    public Map<Pair<String, String>, List<Contact>> getContacts() {
        // Rebuilt on every call, and each value is an immutable single-element list.
        Map<Pair<String, String>, List<Contact>> contacts = new HashMap<>();
        for (Map.Entry<Pair<String, String>, Contact> entry : contactsByKey.entrySet()) {
            contacts.put(entry.getKey(), Collections.singletonList(entry.getValue()));
        }
        return contacts;
    }
}
