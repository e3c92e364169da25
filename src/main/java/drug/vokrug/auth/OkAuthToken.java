/*
 * Carries a fresh Odnoklassniki access token, with the language, phone and profile JSON, for a
 * first login. When the attempt succeeds, handleSuccessAuthAttempt builds an OkAuthPass from the
 * reply, saves it and returns it in place of this object. Relogin therefore relies on that pass
 * rather than on the token.
 */
package drug.vokrug.auth;

import android.content.Context;
import android.text.TextUtils;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.utils.Utils;

public class OkAuthToken extends AuthCredentials {
    private final String token;
    private final String lang;
    private final String cell;
    private final String profileJson;

    public OkAuthToken(String token, String lang, String cell, String profileJson) {
        super(AuthType.OK);
        this.token = token;
        this.lang = lang;
        // A null phone is stored as an empty string, so this constructor never leaves cell null
        // for createLoginParams or equals.
        this.cell = cell != null ? cell : "";
        this.profileJson = profileJson;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public String[] createLoginParams() {
        return new String[]{token, lang, cell, profileJson};
    }

    @Override
    public String createReloginParam() {
        return null;
    }

    @Override
    public String getKamaToken() {
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OkAuthToken otherAuth = (OkAuthToken) o;

        if (token != null ? !token.equals(otherAuth.token) : otherAuth.token != null)
            return false;
        if (lang != null ? !lang.equals(otherAuth.lang) : otherAuth.lang != null) return false;
        if (cell != null ? !cell.equals(otherAuth.cell) : otherAuth.cell != null) return false;
        return profileJson != null ? profileJson.equals(otherAuth.profileJson) : otherAuth.profileJson == null;
    }

    @Override
    public int hashCode() {
        int result = token != null ? token.hashCode() : 0;
        result = 31 * result + (lang != null ? lang.hashCode() : 0);
        result = 31 * result + (cell != null ? cell.hashCode() : 0);
        result = 31 * result + (profileJson != null ? profileJson.hashCode() : 0);
        return result;
    }

    @Override
    public String getReadableType() {
        return "ok";
    }

    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage auth, CurrentUserInfo user, Context context, Object authData) {
        // authData must be a String array with at least three entries: OK id, generated password
        // and phone. Anything else throws a cast or index exception.
        String[] responses = (String[])authData;
        String okId = responses[0];
        String generatedPassword = responses[1];
        String newCell = responses[2];
        OkAuthPass okAuth = new OkAuthPass(okId, generatedPassword);
        // The pass, not this token, is what gets saved and returned.
        auth.save(okAuth);
        // An empty or null phone leaves the user's current phone unchanged.
        if (!TextUtils.isEmpty(newCell)) {
            user.setPhone(newCell);
        }
        Utils.createShortcutOnce(context);
        return okAuth;
    }
}
