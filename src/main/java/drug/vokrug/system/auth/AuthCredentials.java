package drug.vokrug.system.auth;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.crash.CrashCollector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AuthCredentials {
    public final int type;

    AuthCredentials(int type) {
        this.type = type;
    }

    protected AuthCredentials(AuthType authType) {
        this((int) authType.getType());
    }

    public int getLoginType() {
        return type;
    }

    /**
     * The login command's params. The social credentials give them as createLoginParams and their
     * completeness as isComplete; each class implements one of each pair.
     */
    public String[] getParams() {
        return createLoginParams();
    }

    public String[] createLoginParams() {
        return getParams();
    }

    public boolean isValid() {
        return isComplete();
    }

    public boolean isComplete() {
        return isValid();
    }

    /** The password part of a relogin; none unless the credentials keep one. */
    public String createReloginParam() {
        return "";
    }

    /** The token the games and deep links sign in with; none unless the credentials give one. */
    public String getKamaToken() {
        return "";
    }

    public String getReadableType() {
        return String.valueOf(type);
    }

    /**
     * After a successful login: the credentials to keep from the server's answer (authData); a
     * social token gives way to the generated password that the server hands back. These unless a
     * kind says otherwise.
     */
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage auth, drug.vokrug.objects.business.CurrentUserInfo user, android.content.Context context, Object authData) {
        return this;
    }

    public int getSecurityLevel() {
        switch (type) {
            case 0:
                return 3;

            case 1:
            case 2:
                return 4;

            default:
                return 6;
        }
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            JSONArray array = new JSONArray();
            for (String s : getParams()) {
                array.put(s);
            }
            jsonObject.put("cmdParams", array);
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }

        return jsonObject;
    }

    public static AuthCredentials fromJson(JSONObject jsonObject) throws JSONException {
        int type = jsonObject.getInt("type");
        JSONArray params = jsonObject.getJSONArray("cmdParams");
        String[] paramsArr = new String[params.length()];
        for (int i = 0; i < params.length(); i++) {
            paramsArr[i] = params.getString(i);
        }
        switch (type) {
            case 0:
            case 5:
                return new PhoneAuthCredentials(type, paramsArr);

            case 2:
                return new FBGeneratedPasswordCredentials(paramsArr);

            default:
                throw new JSONException("wrong type");

        }

    }

    public static AuthCredentials createPhoneCredentials(String phone, String surrogateId) {
        return newPhoneCredentials(phone, "", surrogateId);
    }

    public static AuthCredentials createPhoneCredentialsWithHash(String phone, String password, String surrogateId) {
        String hashedPassword = PhoneAuthCredentials.hashPassword(phone, password);
        return newPhoneCredentials(phone, hashedPassword, surrogateId);
    }

    private static AuthCredentials newPhoneCredentials(String phone, String password, String surrogateId) {
        return new PhoneAuthCredentials(phone, password, surrogateId);
    }

    public static AuthCredentials createFBAccessToken(String userId, String token, String sessionKey) {
        return new FBAccessTokenCredentials(userId, token, sessionKey);
    }

    /** Facebook's sign-in: its access token kind (FB), with the language as the session key. */
    public static AuthCredentials createFacebook(String token, String language, String userId) {
        return createFBAccessToken(userId, token, language);
    }

    public static AuthCredentials createFBGeneratedPassword(String login, String password) {
        return new FBGeneratedPasswordCredentials(login, password);
    }
}
