// Stand-in for the OK (Odnoklassniki) Android SDK, which the registry does not serve: OK sign-in is a
// service that is not rebuilt. Only the members the app calls. Authorization opens
// signin.StandInSignInActivity, whose sign-in of the stand-in account reaches the listener with
// its token; users.getCurrentUser answers that account's profile.
package ru.ok.android.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import signin.StandInSignInActivity;

public class Odnoklassniki {
    private static Odnoklassniki instance;

    private final String appId;
    private OkListener listener;
    private String account;

    private Odnoklassniki(String appId) {
        this.appId = appId;
    }

    public static Odnoklassniki createInstance(Context context, String appId, String appKey) {
        instance = new Odnoklassniki(appId);
        return instance;
    }

    public static Odnoklassniki getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Odnoklassniki instance is not created");
        }
        return instance;
    }

    public void setOkListener(OkListener listener) {
        this.listener = listener;
    }

    public void requestAuthorization(Context context) {
        StandInSignInActivity.listen("ok", (token, signedIn) -> {
            account = signedIn;
            try {
                listener.onSuccess(new JSONObject().put("access_token", token));
            } catch (JSONException e) {
                listener.onError(e.getMessage());
            }
        });
        context.startActivity(StandInSignInActivity.intent(context, "ok"));
    }

    public void request(String method, Map<String, String> params, String httpMethod, OkListener listener)
            throws JSONException {
        if (!"users.getCurrentUser".equals(method) || account == null) {
            listener.onError("not signed in");
            return;
        }
        listener.onSuccess(new JSONObject().put("uid", appId + "-" + account).put("first_name", account));
    }
}
