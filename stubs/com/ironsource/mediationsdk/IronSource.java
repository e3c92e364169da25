package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

/**
 * Stand-in for the IronSource ad SDK's offerwall (an ad host: not rebuilt). It initialises at once,
 * has no ad network behind it, so the offerwall is never available, and a request to show it is
 * reported as failed through the listener.
 */
public final class IronSource {
    /** The error code the stand-in reports for an offerwall with no offers. */
    public static final int ERROR_NO_OFFERS = 1;

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static OfferwallListener offerwallListener;
    private static String userId;

    private IronSource() {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
        if (listener != null) {
            listener.onOfferwallAvailable(isOfferwallAvailable());
        }
    }

    public static boolean isOfferwallAvailable() {
        return false;
    }

    public static void showOfferwall(String placementName) {
        if (offerwallListener != null) {
            offerwallListener.onOfferwallShowFailed(new IronSourceError(ERROR_NO_OFFERS,
                    "no offers for " + userId + " at " + placementName));
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
