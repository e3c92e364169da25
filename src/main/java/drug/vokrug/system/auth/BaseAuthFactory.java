/*
 * Turns a JSON auth record into AuthCredentials. getAuth reads the numeric "type" and the
 * "cmdParams" string array, handles the two phone types itself and hands any other type to the
 * subclass's internalGetAuth. If the subclass returns null, that becomes a JSONException, so
 * callers get either credentials or an exception.
 */
package drug.vokrug.system.auth;

import drug.vokrug.auth.domain.AuthType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAuthFactory {
    protected BaseAuthFactory() {
    }

    protected abstract AuthCredentials internalGetAuth(int type, String[] values, JSONObject data);

    public final AuthCredentials getAuth(JSONObject data) throws JSONException {
        int type = data.getInt("type");
        JSONArray paramsArray = data.getJSONArray("cmdParams");
        String[] values = new String[paramsArray.length()];
        for (int i = 0; i < paramsArray.length(); i++) {
            values[i] = paramsArray.getString(i);
        }
        // Type 5 maps to the current phone auth type and type 0 to the old one. Both are checked
        // before the subclass is asked, so a subclass cannot change how they are handled.
        if (type == 5) {
            return new PhoneAuthCredentials((int) AuthType.PHONE_NUMBER.getType(), values);
        }
        if (type == 0) {
            return new PhoneAuthCredentials((int) AuthType.PHONE_NUMBER_OLD.getType(), values);
        }
        AuthCredentials credentials = internalGetAuth(type, values, data);
        if (credentials == null) {
            throw new JSONException("wrong type");
        }
        return credentials;
    }
}
