/*
 * Collects phone numbers from contacts data rows belonging to one sync account type, for the
 * invite helper it extends; a HashSet removes duplicates, so the returned list has no defined
 * order.
 */
package drug.vokrug.system.component.invites;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TangoHelper extends InviteAppHelper {

    public TangoHelper(InviteConfig inviteConfig, InviteApp app) {
        super(app, inviteConfig);
    }

    @Override
    protected List<String> loadContacts(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String phoneNumberACC = ContactsContract.CommonDataKinds.Phone.NUMBER;
        String profileMimeType = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
        // Both conditions must hold, the raw contact's account type and the phone MIME type, so
        // non-phone data rows of that account are skipped.
        String where = ContactsContract.RawContacts.ACCOUNT_TYPE + " =  ? " + " AND "
                + ContactsContract.Data.MIMETYPE + " =  ? ";
        String[] whereargs = { "com.sgiggle.production.account", profileMimeType };
        Cursor pcuser = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[]{phoneNumberACC}, where, whereargs, null);
        int column = pcuser.getColumnIndex(phoneNumberACC);
        Set<String> numbers = new HashSet<String>();
        while (pcuser.moveToNext()) {
            numbers.add(pcuser.getString(column));
        }
        pcuser.close();
        return new ArrayList<String>(numbers);
    }
}
