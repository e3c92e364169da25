package drug.vokrug.system.contact;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;

import drug.vokrug.app.SyncContactsService;
import drug.vokrug.dagger.Components;

import io.reactivex.Flowable;

import fr.im.R;

public final class ContactsManager2  {
    /**
     * Runs the analysis on a new thread named "ContactsAnalyser", so the first listener callbacks
     * do not arrive on the caller's thread.
     */
    public static void startAnalysis(final IContactListener listener, final Context context) {
        final PermanentContactsStorage st = Components.getPermanentContactsStorage();
        final Thread t = new Thread(new ContactsManager2$1(listener, st, context));
        t.setName("ContactsAnalyser");
        t.start();
    }

    /** The device's contacts with a phone number, read on subscription (the caller analyses them in chunks). */
    public static Flowable<Contact> getRXContacts(final Context context) {
        return Flowable.defer(() -> Flowable.fromIterable(new ContactsManager2$1(null, null, context).loadDeviceContacts()));
    }

    /**
     * Does nothing unless contact sync is enabled and an account of the app's type exists. Only
     * the first such account gets a manual sync request.
     */
    public static void requestResync(Context context) {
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
                ContentResolver.requestSync(account, ContactsContract.AUTHORITY, bundle);
                Log.e("Contacts", "requestSync called");
            }
        }
    }
}
