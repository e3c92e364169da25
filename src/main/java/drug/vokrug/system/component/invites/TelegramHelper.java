/*
 * Gathers the SYNC1 values of raw contacts under one account type as the invite contact list for
 * the helper it extends, dropping duplicates through a HashSet.
 */
package drug.vokrug.system.component.invites;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TelegramHelper extends InviteAppHelper {
    public TelegramHelper(InviteConfig inviteConfig, InviteApp app) {
        super(app, inviteConfig);
    }

    @Override
    protected List<String> loadContacts(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String where = RawContacts.ACCOUNT_TYPE + " =  ?  ";
        String[] whereargs = { "org.telegram.account" };
        Cursor pcuser = contentResolver.query(RawContacts.CONTENT_URI, new String[]{RawContacts.CONTACT_ID, RawContacts.SYNC1}, where, whereargs, null);
        // CONTACT_ID is requested but only SYNC1 is read.
        int column = pcuser.getColumnIndex(RawContacts.SYNC1);
        Set<String> val = new HashSet<String>();
        while (pcuser.moveToNext()) {
            String id = pcuser.getString(column);
            // only purely numeric sync ids are kept
            if (id.matches("\\d+")) {
                val.add(id);
            }
        }
        pcuser.close();
        return new ArrayList<String>(val);
    }
}
