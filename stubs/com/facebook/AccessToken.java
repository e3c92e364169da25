// Stand-in for the Facebook SDK's access token (see FacebookSdk).
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public interface AccessTokenRefreshCallback {
        void OnTokenRefreshed(AccessToken token);

        void OnTokenRefreshFailed(FacebookException exception);
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    /** The stand-in's tokens don't expire: the current one comes back as it is. */
    public static void refreshCurrentAccessTokenAsync(AccessTokenRefreshCallback callback) {
        if (current != null) {
            callback.OnTokenRefreshed(current);
        } else {
            callback.OnTokenRefreshFailed(new FacebookException("no access token"));
        }
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
