/*
 * Hands the last saved login, as one JSON string, to another app signed with the same certificates
 * as this one. A query first checks the caller's signatures against this package's and throws
 * SecurityException on any mismatch. Only then does it read AuthStorage and build the cursor.
 * Insert, update, delete and getType change nothing.
 */
package drug.vokrug.system.auth;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.util.Log;

import drug.vokrug.system.db.EmptyCursor;

import java.util.Arrays;

public class AuthContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Nothing to set up here, because storage is opened anew on each query.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Must run before the storage read, so a caller that fails the check gets an exception and
        // no data.
        verifySignatures();
        AuthStorage storage = new AuthStorage(getContext().getApplicationContext());
        AuthCredentials credentials = storage.getLastAuth();
        Cursor cursor;
        if (credentials == null) {
            // No saved credentials, or credentials that could not be parsed, give an empty cursor
            // rather than null.
            cursor = new EmptyCursor();
        } else {
            // One row with one column, named as AuthStorage.parseEmergencyLogin looks it up.
            cursor = new MatrixCursor(new String[] {"AUTH_COLUMN_NAME"});
            ((MatrixCursor)cursor).newRow().add("AUTH_COLUMN_NAME", credentials.toJson().toString());
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private void verifySignatures() {
        Context context = getContext();
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The caller's package comes from the Binder calling uid, so the check is meaningful
            // only inside an incoming call such as query.
            PackageInfo callerInfo = manager.getPackageInfo(manager.getNameForUid(Binder.getCallingUid()),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures1 = callerInfo.signatures;
            Signature[] signatures2 = info.signatures;
            // fail always throws, so the loop below never sees a null array.
            if (signatures1 == null || signatures2 == null || signatures1.length != signatures2.length) {
                fail("different signatures count");
            }
            Log.d("ExportedAuthContentProvider", "begin");
            int n = signatures1.length;
            for (int q = 0; q < n; q ++) {
                Log.d("ExportedAuthContentProvider",signatures1[q].toCharsString());
                Log.d("ExportedAuthContentProvider",signatures2[q].toCharsString());
                // Certificates are compared pairwise by position, so the same set in another order
                // also fails.
                if (!Arrays.equals(signatures1[q].toByteArray(), signatures2[q].toByteArray())) {
                    fail(q + " differ ");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown when the PackageManager does not know either package name.
            fail("name not found");
        }
    }

    private void fail(String s) {
        throw new SecurityException(s);
    }
}
