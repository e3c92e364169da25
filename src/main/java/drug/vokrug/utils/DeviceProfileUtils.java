/*
 * Finds the device's own phone number by trying three sources in turn: the SIM line number, the
 * user profile contact, and accounts of listed types. The result is reduced to digits only. When
 * every source fails, the empty string is returned.
 */
package drug.vokrug.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import drug.vokrug.utils.crash.CrashCollector;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeviceProfileUtils
{
    /**
     * Only accounts of these types are examined, and their account name is expected to hold the
     * number.
     */
    private final static String[] KNOWN_ACCOUNT_TYPES = {
            "com.viber.voip.account",
    };

    public static String getPhoneNumber(Context context)
    {
        // The first non-null result ends the chain. A non-null but empty SIM number therefore
        // skips the later sources and gives "".
        String number = getSimPhoneNumber(context);
        if (number == null)
            number = getProfilePhoneNumber(context);
        if (number == null)
            number = getAccountPhoneNumber(context);

        if (number == null)
            number = "";

        // For example, "+7 (912) 345-67-89" becomes "79123456789"; the plus sign and punctuation
        // are dropped.
        return digitsOnly(number);
    }

    private static String digitsOnly(String number)
    {
        char[] chars = number.toCharArray();
        StringBuffer buf = new StringBuffer();
        for (char c : chars)
        {
            // Character.isDigit also accepts non-ASCII Unicode digits, so those pass through too.
            if (Character.isDigit(c))
                buf.append(c);
        }
        return buf.toString();
    }

    private static boolean isKnownAccountType(String accountType)
    {
        for (String knownAccountType : KNOWN_ACCOUNT_TYPES)
        {
            if (knownAccountType.equals(accountType))
                return true;
        }
        return false;
    }

    private static boolean isValidPhoneNumber(String phone)
    {
        if (phone == null)
            return false;

        // Requires a plus and 10 to 13 ASCII digits with nothing else. "+79123456789" passes,
        // while "89123456789" and "+7 912..." fail.
        return phone.matches("^\\+[0-9]{10,13}$");
    }

    private static String getAccountPhoneNumber(Context context)
    {
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccounts();

        // Returns the first matching account name, plus sign included; digitsOnly removes it
        // later.
        for (Account account : accounts)
        {
            if (!isKnownAccountType(account.type))
                continue;

            if (isValidPhoneNumber(account.name))
            {
                return account.name;
            }
        }
        return null;
    }

    // Возвращает номер используемых СИМ карт
    private static String getSimPhoneNumber(Context context)
    {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null when no telephony service exists, so the caller moves on to the profile.
        return telephonyManager != null ? telephonyManager.getLine1Number() : null;
    }

    // Возвращает номера, прописанные в профиле пользователей
    private static String getProfilePhoneNumber(Context context)
    {
        // Returns null below API 14, where the contacts profile provider used below is
        // unavailable.
        if (Build.VERSION.SDK_INT < 14)
            return null;

        ContentResolver cmd = context.getContentResolver();
        String number = null;
        List<Long> profileRawContacts = new ArrayList<Long>();
        Cursor cursor = null;
        try
        {
            // Load all raw contacts for the profile
            cursor = cmd.query(ContactsContract.Profile.CONTENT_RAW_CONTACTS_URI,
                    new String[] {
                            ContactsContract.Profile._ID,
                            ContactsContract.RawContacts.SOURCE_ID
                    },
                    null, null, null);

            while (cursor.moveToNext())
            {
                long id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Profile._ID));
                profileRawContacts.add(Long.valueOf(id));
            }
        }
        catch(Throwable e)
        {
            // A failure is logged and reported rather than thrown, and the method continues with
            // whatever IDs were gathered.
            Timber.w("\t" + e.toString());
            CrashCollector.logThrowable(e);
        }
        finally
        {
            // The cursor is closed here because the same variable is reused for the second query.
            if (cursor != null)
                cursor.close();
        }

        // With no profile raw contacts there is nothing to read, and the caller falls back to
        // accounts.
        if (profileRawContacts.size() == 0)
            return null;

        try
        {
            // Only the first profile raw contact is read; its entity rows are filtered to phone
            // entries by the selection.
            Uri dataUri = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, profileRawContacts.get(0));
            dataUri = Uri.withAppendedPath(dataUri, ContactsContract.RawContacts.Entity.CONTENT_DIRECTORY);

            cursor = cmd.query(dataUri,
                    new String[] {
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.LABEL
                    },
                    ContactsContract.RawContacts.Entity.MIMETYPE + "=?",
                    new String[] { ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE },
                    null
            );

            int phoneNumColIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int phoneType      = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
            int smsNumColIdx   = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL);

            while (cursor.moveToNext())
            {
                String _number = cursor.getString(phoneNumColIdx);
                int    _type   = cursor.getInt(phoneType);
                String _sms    = cursor.getString(smsNumColIdx);

                // The first non-empty number is a fallback, and any mobile-type row overrides it.
                // A later mobile also overrides an earlier one. For example, home "111", mobile
                // "222", work "333" gives "222".
                if (_number != null && _number.length() != 0)
                {
                    if (number == null)
                        number = _number;

                    if (_type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        number = _number;
                }
            }

            return number;
        }
        catch(Throwable e)
        {
            Timber.w("\t" + e.toString());
            CrashCollector.logThrowable(e);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }

        // Reached only when the second query throws. It returns whichever number had been chosen
        // before the failure, possibly null.
        return number;
    }
}
