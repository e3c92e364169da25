package drug.vokrug.system.contact;

import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One device contact: its id, names and every phone as a (type label, number) pair.
 */
class ContactsManager2$AggregateContact {
    public List<Pair<String, String>> phones;
    long id;
    String givenName;
    String familyName;
    String displayName;

    ContactsManager2$AggregateContact() {
        this.phones = new CopyOnWriteArrayList<Pair<String, String>>();
    }
}
