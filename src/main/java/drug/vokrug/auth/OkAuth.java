/*
 * Runs the Odnoklassniki sign-in flow for the auth screen. okAuth sets up the SDK with the
 * configured app id and key, registers a listener and then requests authorization. On success, a
 * timer task fetches the current user's profile with the configured fields. The profile JSON and
 * the access token then become an OkAuthToken, which is passed to activity.login. A failed or
 * throwing profile request ends in okFail, which closes the loader and shows a failure dialog.
 */
package drug.vokrug.auth;

import com.lannetia.auth.social.data.OKAuthConfig;

import drug.vokrug.L10n;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.login.ILoginService;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;

public class OkAuth {
    public static void okAuth(final AuthActivity activity, final OKAuthConfig authCfg) {
        Odnoklassniki.createInstance(activity, authCfg.getAppId(), authCfg.getAppKey());
        final Odnoklassniki odnoklassniki = Odnoklassniki.getInstance();
        odnoklassniki.setOkListener(new OkListener() {
            @Override
            public void onSuccess(final JSONObject tokenJson) {
                // The profile request goes to the timer component with zero delay, so it runs as
                // its own task rather than inside the authorization callback.
                Components.getTimerComponent().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("fields", authCfg.getFields());
                        try {
                            odnoklassniki.request("users.getCurrentUser", map, "get",
                                    new OkListener() {
                                        @Override
                                        public void onSuccess(JSONObject json) {
                                            // tokenJson comes from the outer authorization
                                            // callback, and the profile is passed on as its raw
                                            // JSON string.
                                            loginWithOk(activity, json.toString(), tokenJson);
                                        }

                                        @Override
                                        public void onError(String error) {
                                            okFail(activity);
                                        }
                                    });
                        } catch (Exception e) {
                            okFail(activity);
                            CrashCollector.logException(e);
                        }
                    }
                }, 0);
            }

            @Override
            public void onError(String error) {
            }
        });
        // запрашиваем авторизацию, в случае успеха будет вызван метод onSuccess в okListener
        odnoklassniki.requestAuthorization(activity);
    }

    private static void okFail(final AuthActivity activity) {
        // The dialog calls are posted with runOnUiThread because this method is reached from SDK
        // and timer callbacks.
        activity.runOnUiThread(() -> {
            activity.closeLoaderDialog();
            activity.showInfoDialog("auth_ok_request_failed", null);
        });
    }

    private static void loginWithOk(final AuthActivity activity, final String profileJson, final JSONObject token) {
        activity.runOnUiThread(() -> {
            activity.showLoaderDialog();
            // If the token JSON has no access_token, the error is logged and login still goes
            // ahead with an empty token.
            String at = "";
            try {
                at = token.getString("access_token");
            } catch (JSONException e) {
                e.printStackTrace();
                CrashCollector.logException(e);
            }
            // The phone is passed as empty and the language as the app default, so the only
            // login-specific data is the token and the profile.
            activity.login(new OkAuthToken(at, L10n.getDefaultLanguage(), "", profileJson), ILoginService.AuthType.OTHER);
        });
    }
}
