package drug.vokrug.system.contact;

import java.util.List;

/**
 * Updates the storage first, then notifies the listener passed to startSync, if any.
 */
class ContactsStorage2$2 implements IContactListener {
    final ContactsStorage2 storage;
    final IContactListener listener;
    ContactsStorage2$2(ContactsStorage2 storage, IContactListener listener) {
        this.storage = storage;
        this.listener = listener;
    }

    @Override
    public void a(List<Contact> contacts, boolean finished, int progress) {
        this.storage.internalListener.a(contacts, finished, progress);
        if (this.listener != null) {
            this.listener.a(contacts, finished, progress);
        }
    }
}
