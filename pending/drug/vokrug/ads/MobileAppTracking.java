/*
 * Sets up and feeds a MobileAppTracker singleton when the tracking config flag is on. initialize
 * registers the tracker with fixed keys, then startTracking passes it whether a saved login
 * exists, the telephony device id, and, on a background thread, the advertising id or the Android
 * secure id if that lookup fails. Any exception in that setup is logged rather than thrown.
 * sendUserInfo and onActivityResumed fetch the singleton and do nothing when it is null.
 * handleReceiver forwards a broadcast to a new Tracker.
 */
package drug.vokrug.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mobileapptracker.MobileAppTracker;
import com.mobileapptracker.Tracker;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.utils.crash.CrashCollector;

import java.io.IOException;

public class MobileAppTracking {

    public static void initialize(Context context) {
        if (Config.MOBILE_APP_TRACKING_ENABLED.getBoolean()) {
            MobileAppTracker.a(context, "YOUR_ADVERTISER_ID", "YOUR_CONVERSION_KEY");

            final MobileAppTracker tracker = MobileAppTracker.a();
            // Any exception from startTracking, including one from the telephony lookup before the
            // background thread starts, is logged here instead of reaching the caller.
            try {
                startTracking(context, tracker);
            } catch (Exception e) {
                CrashCollector.logException(e);
            }
        }
    }

    private static void startTracking(final Context context, final MobileAppTracker tracker)
    {
        AuthStorage auth = new AuthStorage(context);
        // True when AuthStorage holds a previous auth record, false on a fresh install or after
        // that record is gone.
        tracker.a(auth.getLastAuth() != null);

        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String deviceId = telephonyManager.getDeviceId();
        tracker.c(deviceId);
        // The advertising-id lookup blocks and is not allowed on the main thread, so it runs on a
        // separate thread and its result reaches the tracker after initialize has returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    tracker.a(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
                } catch (IOException | NullPointerException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    // Only the four listed exception types lead here; the Android secure id then
                    // goes to the tracker through a different method than the advertising id.
                    tracker.b(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                }
            }
        }).start();
    }

    /**
     * Sends profile fields from CurrentUserInfo; the Facebook id is sent only for
     * Facebook-generated credentials.
     */
    public static void sendUserInfo(CurrentUserInfo info) {
        MobileAppTracker tracker = MobileAppTracker.a();
        if (tracker != null) {
            tracker.f(info.getName());
            tracker.a(info.getAge(true));
            // Male maps to 0; any other value maps to 1.
            tracker.b((info.isMale()) ? 0 : 1);
            tracker.e(String.valueOf(info.getUserId()));

            AuthCredentials credentials = info.getCredentials();
            if (credentials instanceof FBGeneratedPasswordCredentials) {
                tracker.d(((FBGeneratedPasswordCredentials) credentials).facebookId);
            }

            // A login count of exactly 1 means the first login, so the registration event fires
            // only then, and only while its own config flag is on.
            if (info.getLoginCount() == 1 && Config.MOBILE_APP_TRACKING_REG_EVENTS_ENABLED.getBoolean()) {
                tracker.a("registration");
            }
        }
    }

    public static void onActivityResumed(Activity activity) {
        MobileAppTracker tracker = MobileAppTracker.a();
        if (tracker != null) {
            tracker.a(activity);
            tracker.c();
        }
    }

    public static void handleReceiver(Context context, Intent intent) {
        // A new Tracker is created for each broadcast, so nothing carries over between calls.
        Tracker tracker = new Tracker();
        tracker.onReceive(context, intent);
    }
}
