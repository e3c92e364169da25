/*
 * Process-wide cache of the latest contacts list from ContactsManager2, plus whether the last
 * analysis finished and a read-contacts consent flag kept in the "ContactsPrefs" preferences.
 * requestContacts answers at once from the cache when finished, otherwise parks one listener and
 * starts an analysis if one is due. Analysis updates arrive through SyncListener, which updates
 * the cache via InternalListener under the instance lock and then notifies the listener given to
 * startSync.
 */
package drug.vokrug.system.contact;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import drug.vokrug.system.Config;
import drug.vokrug.system.OptionsStorage;

import java.util.ArrayList;
import java.util.List;

public class ContactsStorage2  {

    private static ContactsStorage2 instance;

    /**
     * The context is used only by the first call, to read the stored consent flag.
     */
    public static synchronized ContactsStorage2 getInstance(Context con) {
        if (instance == null) {
            instance = new ContactsStorage2(con);
        }
        return instance;
    }

    List<Contact> contacts = new ArrayList<Contact>();
    /**
     * Mirrors the finished flag of the latest update, so it turns false again while a new analysis
     * runs.
     */
    boolean synced;
    int syncProgress;
    /**
     * Starts true so the first permitted syncIfNeeded runs; startSync clears it and
     * markResyncNeeded sets it again.
     */
    private boolean resyncNeeded = true;

    private boolean permissionGranted;
    IContactListener pendingListener;
    IContactListener internalListener = new InternalListener(this);

    private ContactsStorage2(Context con) {
        SharedPreferences pref = con.getSharedPreferences("ContactsPrefs", Context.MODE_PRIVATE);
        permissionGranted = pref.getBoolean("ReadContactsUserPermission", false);
    }

    public synchronized void requestContacts(IContactListener listener, Context context) {
        if (synced) {
            listener.onContactsUpdated(contacts, true, 100);
        } else {
            // Only one listener can wait: a second call before the finish replaces the first.
            // Without consent or a due resync no analysis starts here, and the listener waits for
            // a later one.
            pendingListener = listener;
            syncIfNeeded(context);
        }
    }

    public void syncIfNeeded(Context context) {
        if (resyncNeeded && hasContactsPermission()) {
            startSync(context, null);
        }
    }

    public void startSync(Context context, IContactListener listener) {
        ContactsManager2.startAnalysis(new SyncListener(this, listener), context);
        // Starting an analysis counts as consent and is persisted, so hasContactsPermission
        // returns true afterwards.
        grantContactsPermission(context);
        resyncNeeded = false;
    }

    public List<Contact> getContacts() {
        // The list object from the latest update, not a copy; each update replaces the reference.
        return contacts;
    }

    public List<Contact> getContactsWithUid() {
        List<Contact> cons = new ArrayList<Contact>();
        for (Contact contact : contacts) {
            if (contact.getUid() != null) {
                cons.add(contact);
            }
        }
        return cons;
    }

    public boolean isSynced() {
        return synced;
    }

    public boolean hasContactsPermission() {
        boolean optionsReadContacts = OptionsStorage.getInstance().isEnabled(OptionsStorage.OPTION_DEFAULT);
        // True when the config does not ask for consent, consent was stored before, or the default
        // option is enabled.
        return !Config.CONTACTS_ASK_PERMISSION.asBoolean() || permissionGranted || optionsReadContacts;
    }

    public void grantContactsPermission(Context context) {
        permissionGranted = true;
        SharedPreferences preferences = context.getSharedPreferences("ContactsPrefs", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("ReadContactsUserPermission", true).commit();
        OptionsStorage.getInstance().markOption(OptionsStorage.OPTION_DEFAULT);
    }

    public void markResyncNeeded() {
        resyncNeeded = true;
    }

    static class InternalListener implements IContactListener {
        final ContactsStorage2 storage;
        InternalListener(ContactsStorage2 storage) {
            this.storage = storage;
        }

        @Override
        public void onContactsUpdated(List<Contact> _contacts, boolean finished, int progress) {
            synchronized (storage) {
                storage.contacts = _contacts;
                storage.synced = finished;
                storage.syncProgress = progress;
                if (storage.pendingListener != null) {
                    storage.pendingListener.onContactsUpdated(_contacts, finished, progress);
                    // After the final update the pending listener is dropped, so it hears only one
                    // run.
                    if (finished) {
                        storage.pendingListener = null;
                    }
                }
            }
        }
    }

    static class SyncListener implements IContactListener {
        final ContactsStorage2 storage;
        final IContactListener listener;
        SyncListener(ContactsStorage2 storage, IContactListener listener) {
            this.storage = storage;
            this.listener = listener;
        }

        @Override
        public void onContactsUpdated(List<Contact> contacts, boolean finished, int progress) {
            this.storage.internalListener.onContactsUpdated(contacts, finished, progress);
            if (this.listener != null) {
                this.listener.onContactsUpdated(contacts, finished, progress);
            }
        }
    }
}
