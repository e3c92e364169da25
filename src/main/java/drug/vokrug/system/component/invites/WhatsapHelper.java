/*
 * Builds the invite contact list from raw contacts of one account type by taking the part of each
 * SYNC1 value before "@"; unlike the other helpers it keeps duplicates, and it reports a fixed app
 * name.
 */
package drug.vokrug.system.component.invites;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class WhatsapHelper extends InviteAppHelper {
    public WhatsapHelper(InviteConfig inviteConfig, InviteApp inviteApp) {
        super(inviteApp, inviteConfig);
    }

    @Override
    protected List<String> loadContacts(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String where = ContactsContract.RawContacts.ACCOUNT_TYPE + "= ?";
        String[] whereargs = new String[] {"com.whatsapp"};
        Cursor pcuser = contentResolver.query(
                    ContactsContract.RawContacts.CONTENT_URI,
                    new String[] {ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.SYNC1},
                    where,
                    whereargs,
                    null);
        int column = pcuser.getColumnIndex(ContactsContract.RawContacts.SYNC1);
        List<String> val = new ArrayList<String>();
        while (pcuser.moveToNext()) {
            String str = pcuser.getString(column);
            // sync id has the form "<number>@<server>"
            String[] parts = str.split("@");
            // "12345@server" gives "12345"; a value with no "@", with two "@", or ending in "@"
            // (split drops the trailing empty part) yields other than two parts and is skipped.
            if (parts.length == 2) {
                val.add(parts[0]);
            }
        }
        pcuser.close();
        return val;
    }

    @Override
    public String getAppName() {
        return "whatsapp";
    }
}
