/*
 * Holds Facebook access-token credentials under login type 1, with the user id and token as login
 * params and an empty third slot.
 */
package drug.vokrug.system.auth;

public class FBAccessTokenCredentials extends AuthCredentials {
    public final String userId;
    public final String accessToken;
    public final String sessionKey;

    FBAccessTokenCredentials(String userId, String accessToken, String sessionKey) {
        super(1);
        this.userId = userId;
        this.accessToken = accessToken;
        this.sessionKey = sessionKey;
    }

    @Override
    public String[] getParams() {
        return new String[]{userId, accessToken, ""};
    }

    /**
     * Always true, so isComplete holds for every instance.
     */
    @Override
    public boolean isValid() {
        return true;
    }
}
