package drug.vokrug.system.contact;

import java.util.List;

/**
 * Stores each report in the storage and forwards it to the pending listener, which is dropped once
 * the final report arrives.
 */
class ContactsStorage2$1 implements IContactListener {
    final ContactsStorage2 storage;
    ContactsStorage2$1(ContactsStorage2 storage) {
        this.storage = storage;
    }

    @Override
    public void a(List<Contact> _contacts, boolean finished, int progress) {
        synchronized (storage) {
            storage.contacts = _contacts;
            storage.synced = finished;
            storage.syncProgress = progress;
            if (storage.pendingListener != null) {
                storage.pendingListener.a(_contacts, finished, progress);
                if (finished) {
                    storage.pendingListener = null;
                }
            }
        }
    }
}
