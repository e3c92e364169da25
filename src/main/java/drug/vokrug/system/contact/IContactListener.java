/*
 * Receives the full contacts list, a progress percent, and whether analysis finished.
 */
package drug.vokrug.system.contact;

import java.util.List;

public interface IContactListener {
    void onContactsUpdated(List<Contact> contacts, boolean finished, int progress);
}
