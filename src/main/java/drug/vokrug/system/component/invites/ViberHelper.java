/*
 * Collects phone numbers from contacts data rows whose raw contact has one account type, for the
 * invite helper it extends; a HashSet drops duplicates.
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

public class ViberHelper extends InviteAppHelper {
    public ViberHelper(InviteConfig inviteConfig, InviteApp app) {
        super(app, inviteConfig);
    }

    @Override
    protected List<String> loadContacts(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String phoneNumberACC = ContactsContract.CommonDataKinds.Phone.NUMBER;
        // Unlike TangoHelper no MIME type is given, so the NUMBER column of every data row for
        // that account is read and the pattern below picks the phone numbers.
        String where = ContactsContract.RawContacts.ACCOUNT_TYPE + " =  ?  ";
        String[] whereargs = { "com.viber.voip.account" };
        Cursor pcuser = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[]{phoneNumberACC}, where, whereargs, null);
        int column = pcuser.getColumnIndex(phoneNumberACC);
        Set<String> numbers = new HashSet<String>();
        while (pcuser.moveToNext()) {
            String number = pcuser.getString(column);
            // Kept only when the whole value is a plus followed by digits, e.g. "+15550100"; a
            // number without the leading plus is dropped.
            if (number.matches("\\+\\d+")) {
                numbers.add(number.replaceAll(" ", ""));
            }
        }
        pcuser.close();
        return new ArrayList<String>(numbers);
    }
}
