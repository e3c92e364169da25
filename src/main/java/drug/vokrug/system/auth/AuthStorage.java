/*
 * Keeps a single login, the last saved credentials, as JSON in private shared preferences and
 * reads it back. parseEmergencyLogin restores a login from a cursor and saves it over the stored
 * one. It prefers the JSON column that AuthContentProvider returns and otherwise falls back to the
 * LOGIN and PASS columns.
 */
package drug.vokrug.system.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.crash.CrashCollector;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthStorage extends CoreComponent {
    public static final String AUTH_CREDENTIALS = "auth_credentials";

    private final SharedPreferences preferences;

    public AuthStorage(Context context) {
        preferences = context.getSharedPreferences("AuthStorage", Context.MODE_PRIVATE);
    }
    /**
     * Overwrites any earlier credentials, and commit writes synchronously before returning.
     */
    public void save(AuthCredentials credentials) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(AUTH_CREDENTIALS, credentials.toJson().toString());
        editor.commit();
    }

    /**
     * Returns null when nothing is stored, when the JSON fails to parse, or when it holds a type
     * that fromJson rejects.
     */
    public AuthCredentials getLastAuth() {
        String authString = preferences.getString(AUTH_CREDENTIALS, null);
        AuthCredentials credentials = null;
        if (authString != null) {
            try {
                JSONObject jsonObject = new JSONObject(authString);
                credentials = AuthCredentials.fromJson(jsonObject);
            } catch (JSONException e) {
                CrashCollector.logException(e);
            }
        }
        return credentials;
    }

    /**
     * Reads only the first row and returns true only when credentials were saved.
     */
    public boolean parseEmergencyLogin(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String login;
            String pass;
            String phone;

            int columnIndex = cursor.getColumnIndex("AUTH_COLUMN_NAME");
            // A JSON failure is logged and falls through to the LOGIN and PASS columns instead of
            // returning.
            if (columnIndex != -1) {
                try {
                    String s = cursor.getString(columnIndex);
                    JSONObject object = new JSONObject(s);
                    AuthCredentials authCredentials = AuthCredentials.fromJson(object);
                    save(authCredentials);
                    return true;
                } catch (JSONException e) {
                    CrashCollector.logException(e);
                }
            }

            login = cursor.getString(cursor.getColumnIndex("LOGIN"));
            pass = cursor.getString(cursor.getColumnIndex("PASS"));
            phone = cursor.getString(cursor.getColumnIndex("LOGIN"));
            // Any empty value means nothing is saved and the stored login stays as it was.
            if (TextUtils.isEmpty(login) || TextUtils.isEmpty(pass) || TextUtils.isEmpty(phone)) {
                return false;
            }
            Log.d("AuthStorage", login);
            // The password is hashed here with the last five characters of the login, so PASS must
            // hold it unhashed.
            AuthCredentials credentials = AuthCredentials.createPhoneCredentialsWithHash(login, pass, phone);
            save(credentials);
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {

    }
}
