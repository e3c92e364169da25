// Stand-in for the Facebook SDK (com.facebook.android:facebook-login is served, but its login runs in
// Facebook's own screens against Facebook's servers, which can't be reached here; sign-in services are
// not rebuilt). Only the members the app calls.
// Login goes through signin.StandInSignInActivity (see login.LoginManager), which hands back the
// stand-in account's token.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void sdkInitialize(Context context) {
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
