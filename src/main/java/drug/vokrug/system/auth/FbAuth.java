/*
 * Runs Facebook login for an AuthActivity and sends Facebook app events. login initializes the
 * SDK, stores a fresh CallbackManager in a static field and shows a loader. It then either
 * refreshes an existing access token or starts an interactive login, and every successful path
 * ends in loginWithToken, which hands Facebook credentials to the activity. The activity must
 * forward its results through handleActivityResult, which only does anything once login has set
 * the callback manager. logSessionStart and logFirstLogin read the social auth config and log
 * events only when its flags allow it.
 */
package drug.vokrug.system.auth;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lannetia.auth.social.data.FacebookAuthConfig;
import com.lannetia.auth.social.data.SocialAuthConfig;

import drug.vokrug.ActivityResult;
import drug.vokrug.L10n;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.login.ILoginService;

import java.util.Arrays;

public class FbAuth {
    /**
     * Shared by login and handleActivityResult. It is null until the first login and is replaced
     * on each login call, so only the latest login's callbacks receive results.
     */
    private static CallbackManager callbackManager;

    public static void login(final AuthActivity activity, final FacebookAuthConfig authCfg) {
        initFbSDK(activity, authCfg);
        if (authCfg.getCollectFirstLoginStat()) {
            AppEventsLogger.activateApp(activity.getApplication());
        }
        // Created before any login request so that the callback registered in loginWithFB is bound
        // to this manager.
        callbackManager = CallbackManager.Factory.create();
        activity.showLoaderDialog();
        // An existing token is refreshed instead of being reused as is. If the refresh fails, the
        // code falls back to the interactive login.
        if (AccessToken.getCurrentAccessToken() != null) {
            AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
                public void OnTokenRefreshed(AccessToken token) {
                    FbAuth.loginWithToken(token, activity);
                }

                public void OnTokenRefreshFailed(FacebookException exception) {
                    FbAuth.loginWithFB(activity, authCfg);
                }
            });
        } else {
            loginWithFB(activity, authCfg);
        }
    }

    private static void loginWithFB(final AuthActivity activity, final FacebookAuthConfig authCfg) {
        final LoginManager lm = LoginManager.getInstance();
        lm.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            public void onSuccess(LoginResult result) {
                FbAuth.loginWithToken(result.getAccessToken(), activity);
            }

            public void onCancel() {
                activity.closeLoaderDialog();
            }

            // On an authorization error while a token is still current, the stale session is
            // logged out and login is requested again, with the same callback still registered.
            // Other errors, or an authorization error with no token, are sent to the crash
            // collector, the loader is closed and an info dialog is shown.
            public void onError(FacebookException e) {
                if ((e instanceof FacebookAuthorizationException) && AccessToken.getCurrentAccessToken() != null) {
                    lm.logOut();
                    FbAuth.requestFBLogin(activity, authCfg, lm);
                    return;
                }
                CrashCollector.logException(e);
                activity.closeLoaderDialog();
                activity.showInfoDialog("auth_fb_request_failed", null);
            }
        });
        requestFBLogin(activity, authCfg, lm);
    }

    private static void loginWithToken(AccessToken token, AuthActivity activity) {
        // The credentials carry the token string, the current UI language and the Facebook user
        // id, and are passed with login type OTHER.
        activity.login(AuthCredentials.createFacebook(token.getToken(), L10n.getLocalization().getLanguage(), token.getUserId()), ILoginService.AuthType.OTHER);
    }

    private static void requestFBLogin(AuthActivity activity, FacebookAuthConfig authCfg, LoginManager loginManager) {
        // Permissions arrive as one comma-separated string: "a,b" becomes a two-element list.
        // Spaces around names are not trimmed.
        loginManager.logInWithReadPermissions(activity, Arrays.asList(authCfg.getPermissions().split(",")));
    }

    /**
     * The app id is set before initialization so the SDK uses the configured id. Every SDK use in
     * this class calls this first.
     */
    private static void initFbSDK(Activity activity, FacebookAuthConfig authCfg) {
        FacebookSdk.setApplicationId(authCfg.getAppId());
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
    }

    public static boolean handleActivityResult(ActivityResult activityResult) {
        // Returns false when no login has started yet, so the caller can handle the result
        // elsewhere.
        return callbackManager != null && callbackManager.onActivityResult(activityResult.getRequestCode(), activityResult.getResultCode(), activityResult.getIntent());
    }

    public static void logSessionStart(Activity activity) {
        SocialAuthConfig authCfg = (SocialAuthConfig) Config.EXTERNAL_AUTH_V467.objectFromJson(SocialAuthConfig.class);
        // A missing config turns session logging off entirely.
        if (authCfg != null && authCfg.getFacebook().getCollectSessionStat()) {
            initFbSDK(activity, authCfg.getFacebook());
            AppEventsLogger.activateApp(activity.getApplication());
        }
    }

    public static void logFirstLogin(Activity activity) {
        SocialAuthConfig authCfg = (SocialAuthConfig) Config.EXTERNAL_AUTH_V467.objectFromJson(SocialAuthConfig.class);
        if (authCfg != null) {
            // getConfig reads the config again. Because of the null check above, here it returns
            // the config's Facebook section.
            FacebookAuthConfig fbAuthCfg = getConfig();
            if (fbAuthCfg.getCollectFirstLoginStat()) {
                initFbSDK(activity, fbAuthCfg);
                AuthStorage storage = Components.getAuthStorage();
                Bundle params = new Bundle();
                AuthCredentials authCredentials = storage.getLastAuth();
                if (authCredentials != null) {
                    // The registration method is the simple class name of the last stored
                    // credentials, for example PhoneAuthCredentials. If nothing is stored, the
                    // event is logged without this parameter.
                    params.putString("fb_registration_method", authCredentials.getClass().getSimpleName());
                }
                AppEventsLogger logger = AppEventsLogger.newLogger(activity, fbAuthCfg.getAppId());
                logger.logEvent("fb_mobile_complete_registration", params);
                // Flushing sends the queued event now instead of leaving it for the logger's later
                // batch.
                logger.flush();
            }
        }
    }

    private static FacebookAuthConfig getConfig() {
        SocialAuthConfig authCfg = (SocialAuthConfig) Config.EXTERNAL_AUTH_V467.objectFromJson(SocialAuthConfig.class);
        // Falls back to a default-constructed FacebookAuthConfig when no config is stored.
        return authCfg == null ? new FacebookAuthConfig() : authCfg.getFacebook();
    }
}
