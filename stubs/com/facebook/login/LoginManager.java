// Stand-in for the Facebook SDK's login manager (see com.facebook.FacebookSdk). Login opens
// signin.StandInSignInActivity; its token, with the account as the user id, becomes the current
// access token and goes to the registered callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

import signin.StandInSignInActivity;

public final class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String token = StandInSignInActivity.token(data);
            if (resultCode != Activity.RESULT_OK || token == null) {
                callback.onCancel();
                return;
            }
            AccessToken accessToken = new AccessToken(token, data.getStringExtra(StandInSignInActivity.EXTRA_ACCOUNT));
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken));
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = StandInSignInActivity.intent(activity, "fb");
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
