/*
 * Carries a fresh VK access token, with the language, phone and profile JSON, for a first login.
 * After a successful attempt, handleSuccessAuthAttempt replaces it with a VkAuthPass built from
 * the reply. That pass is saved to storage and returned, so later relogin uses the id and password
 * pair instead of the token.
 */
package drug.vokrug.auth;

import android.content.Context;
import android.text.TextUtils;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.utils.Utils;

public class VkAuthToken extends AuthCredentials {
    private final String token;
    private final String lang;
    private final String cell;
    private final String profileJson;

    public VkAuthToken(String token, String lang, String cell, String profileJson) {
        super(AuthType.VK);
        this.token = token;
        this.lang = lang;
        // A null phone becomes an empty string, so the cell this constructor sets is never null in
        // the login params or in equals.
        this.cell = cell != null ? cell : "";
        this.profileJson = profileJson;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public String[] createLoginParams() {
        return new String[] {token, lang, cell, profileJson};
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

        VkAuthToken otherAuth = (VkAuthToken) o;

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
        return "vk";
    }

    @Override
    public AuthCredentials handleSuccessAuthAttempt(AuthStorage auth, CurrentUserInfo user, Context context, Object authData) {
        // authData is cast to String[] and indexed up to 2, so it must hold the VK id, the
        // generated password and the phone; a different type or a shorter array throws.
        String[] responses = (String[])authData;
        String vkId = responses[0];
        String generatedPassword = responses[1];
        String newCell = responses[2];
        VkAuthPass vkAuth = new VkAuthPass(vkId, generatedPassword);
        // The id and password pair is saved instead of the token, and it is also the object this
        // method returns.
        auth.save(vkAuth);
        // The user's phone is updated only when the reply carries a non-empty phone.
        if (!TextUtils.isEmpty(newCell)) {
            user.setPhone(newCell);
        }
        Utils.createShortcutOnce(context);
        return vkAuth;
    }
}
