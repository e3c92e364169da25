/*
 * Holds an Odnoklassniki user id and the generated password received after a successful token
 * login in OkAuthToken. This pair is the stored form of an OK login, and AuthFactory rebuilds it
 * for type 11. Equality and hash use both fields, and two null values count as equal.
 */
package drug.vokrug.auth;

import android.content.Context;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;

public class OkAuthPass extends AuthCredentials {

    public final String okId;
    public final String generatedPassword;

    public OkAuthPass(String okId, String generatedPassword) {
        super(AuthType.OK_ID);
        this.okId = okId;
        this.generatedPassword = generatedPassword;
    }

    /**
     * Expects at least two entries, in the order createLoginParams writes them (id, then
     * password), so saved params round-trip through AuthFactory.
     */
    public OkAuthPass(String[] paramsArray) {
        super(AuthType.OK_ID);
        okId = paramsArray[0];
        generatedPassword = paramsArray[1];
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public String[] createLoginParams() {
        return new String[]{okId, generatedPassword};
    }

    @Override
    public String createReloginParam() {
        return generatedPassword;
    }

    /**
     * Combines the base class's login type, a colon and the password; the id is not part of it.
     */
    @Override
    public String getKamaToken() {
        return getLoginType() + ":" + generatedPassword;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OkAuthPass otherAuth = (OkAuthPass) o;

        if (okId != null ? !okId.equals(otherAuth.okId) : otherAuth.okId != null) return false;
        return generatedPassword != null ? generatedPassword.equals(otherAuth.generatedPassword) : otherAuth.generatedPassword == null;
    }

    @Override
    public int hashCode() {
        int result = okId != null ? okId.hashCode() : 0;
        result = 31 * result + (generatedPassword != null ? generatedPassword.hashCode() : 0);
        return result;
    }

    @Override
    public String getReadableType() {
        return "ok";
    }

    /**
     * This object is already the stored form, so a successful attempt saves nothing and keeps this
     * object as the result.
     */
    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage auth, CurrentUserInfo user, Context context, Object authData) {
        return this;
    }
}
