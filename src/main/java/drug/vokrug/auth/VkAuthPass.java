/*
 * Holds a VK user id and the generated password received after a successful token login in
 * VkAuthToken. This pair is the stored form of a VK login, and AuthFactory rebuilds it for type 8.
 * Equality and hash compare both fields, and two null values count as equal.
 */
package drug.vokrug.auth;

import android.content.Context;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;

public class VkAuthPass extends AuthCredentials {

    public final String vkId;
    public final String generatedPassword;

    public VkAuthPass(String vkId, String generatedPassword) {
        super(AuthType.VK_ID);
        this.vkId = vkId;
        this.generatedPassword = generatedPassword;
    }

    /**
     * Needs at least two entries, id then password, which is the same order createLoginParams
     * produces, so a saved array can be passed back here unchanged.
     */
    public VkAuthPass(String[] paramsArray) {
        super(AuthType.VK_ID);
        vkId = paramsArray[0];
        generatedPassword = paramsArray[1];
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public String[] createLoginParams() {
        return new String[]{vkId, generatedPassword};
    }

    @Override
    public String createReloginParam() {
        return generatedPassword;
    }

    /**
     * Built from the base class's login type, a colon and the password, without the VK id.
     */
    @Override
    public String getKamaToken() {
        return getLoginType() + ":" + generatedPassword;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VkAuthPass otherAuth = (VkAuthPass) o;

        if (vkId != null ? !vkId.equals(otherAuth.vkId) : otherAuth.vkId != null) return false;
        return generatedPassword != null ? generatedPassword.equals(otherAuth.generatedPassword) : otherAuth.generatedPassword == null;
    }

    @Override
    public int hashCode() {
        int result = vkId != null ? vkId.hashCode() : 0;
        result = 31 * result + (generatedPassword != null ? generatedPassword.hashCode() : 0);
        return result;
    }

    @Override
    public String getReadableType() {
        return "vk";
    }

    /**
     * This object is already the saved credential, so success stores nothing further and returns
     * this object unchanged.
     */
    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage auth, CurrentUserInfo user, Context context, Object authData) {
        return this;
    }
}
