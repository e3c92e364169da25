/*
 * Collects device, app, locale, network and optional location details as string key-value pairs
 * and hands them to a Tracker through setUserProperties. The constructor computes the fixed values
 * once and sends the full set. It then registers a connectivity broadcast receiver that resends
 * only the network type. setLocation and updateNetworkType each send a fresh map that holds only
 * the keys they change. Latitude and longitude are kept in fields so that addLocation can include
 * them whenever prepareClientMeta builds the full set after a location was set.
 */
package com.ralvilin.android.tracker.meta;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.android.tracker.Tracker;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * {@link com.ralvilin.android.tracker.Tracker} wrapper which provides device, locale, network and location
 * user properties
 */
public class UserProperties {

    protected final Tracker tracker;
    protected final Context context;

    protected final String appVersion;
    protected final String country;
    protected final String preferredLanguage;
    /**
     * Kept as preformatted strings, or null until the first setLocation call with a non-zero
     * position; the two are always assigned together.
     */
    protected String latitude;
    protected String longitude;

    public UserProperties(final Context context, final Tracker tracker) {
        this.context = context;
        this.tracker = tracker;
        // These fields must be assigned before prepareClientMeta runs below, because it reads
        // them.
        this.appVersion = detectAppVersion(context);
        this.country = detectCountry(context);
        this.preferredLanguage = getSystemLocale().getLanguage().toLowerCase().trim();

        // The full set is sent before the receiver is registered, so the tracker already has every
        // key when network updates start arriving.
        tracker.setUserProperties(prepareClientMeta());

        // Each connectivity broadcast calls updateNetworkType, so "ntwType" follows network
        // changes without polling.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateNetworkType();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Set user location
     */
    public void setLocation(double latitude, double longitude) {
        // A position of exactly 0,0 is treated as "no fix" and ignored, leaving any earlier
        // location in place; 0,12.5 is still accepted.
        if (latitude == 0 && longitude == 0) {
            return;
        }

        // Locale.US forces a dot as the decimal separator, and %.4f rounds to four places, so
        // 55.755826 becomes "55.7558".
        this.latitude = String.format(Locale.US, "%.4f", latitude);
        this.longitude = String.format(Locale.US, "%.4f", longitude);

        Map<String, String> location = new HashMap<String, String>();
        addLocation(location);
        tracker.setUserProperties(location);
    }

    /**
     * Force update network type
     * This method can be used to update current network type
     */
    public void updateNetworkType() {
        final Map<String, String> network = new HashMap<String, String>();
        // Uses the same "ntwType" key as prepareClientMeta, so the new value replaces the one sent
        // at startup under that key.
        network.put("ntwType", getCurrentNetworkType());
        tracker.setUserProperties(network);
    }

    /**
     * Prepare all client meta for initialization
     */
    protected Map<String, String> prepareClientMeta() {
        final Map<String, String> meta = new HashMap<String, String>();

        meta.put("deviceType", "android");
        meta.put("osVer", String.valueOf(Build.VERSION.SDK_INT));

        meta.put("appVer", appVersion);
        meta.put("device", Build.MODEL);
        meta.put("country", country);
        meta.put("preferredLanguage", preferredLanguage);
        meta.put("ntwType", getCurrentNetworkType());

        // Adds "lat" and "long" only if a location is already stored; during construction none is,
        // so the initial set carries no location.
        addLocation(meta);

        return meta;
    }

    /**
     * Add location to the existing meta values
     */
    private void addLocation(final Map<String, String> meta) {
        // Both values must be present, so a half-set location is never sent.
        if (latitude != null && longitude != null) {
            meta.put("lat", latitude);
            meta.put("long", longitude);
        }
    }

    /**
     * Detect and return currently active network type
     */
    private String getCurrentNetworkType() {
        // Null here means no connected network or a failed lookup, which gives "notReachable"
        // below.
        final NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo != null) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return "wifi";

                case ConnectivityManager.TYPE_MOBILE:
                    // Mobile subtypes map to generations: unknown gives "wwan", the four listed
                    // older types give "2g", LTE gives "4g", and every other subtype falls into
                    // "3g", so HSPA, for example, reports "3g".
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            return "wwan";

                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            return "2g";

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return "4g";
                        default:
                            return "3g";
                    }

                // Connection types that are neither Wi-Fi nor mobile report "other".
                default:
                    return "other";
            }
        }

        return "notReachable";
    }

    private static String detectAppVersion(final Context context) {
        // Any failure, for example the package not being found, and a null versionName both give
        // "undetected".
        try {
            final String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
            return versionName != null ? versionName : "undetected";
        } catch (final Exception e) {
            return "undetected";
        }
    }


    private static String detectCountry(final Context context) {
        // Prefers the country of the mobile network. A missing telephony service or any thrown
        // error is caught and logged, and an empty code is treated like a failure.
        try {
            final String countryCode = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
            if (!TextUtils.isEmpty(countryCode)) {
                return countryCode.toLowerCase().trim();
            }
        } catch (final Throwable e) {
            Log.e("RLT/Stats", "Failure while detecting country", e);
        }

        // Falls back to the system locale's country, which can be an empty string if the locale
        // has no country.
        return getSystemLocale().getCountry().toLowerCase().trim();
    }

    private static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    private static NetworkInfo getActiveNetworkInfo(final Context context) {
        try {
            final NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Only a network that is actually connected counts; a known but disconnected network
            // gives null.
            if (null != networkInfo && networkInfo.isConnected()) {
                return networkInfo;
            }
        } catch (final Throwable e) {
            // A failure is logged without the exception, and null is returned.
            Log.e("RLT/Stats", "Failure while obtaining active network info : check android.permission.ACCESS_NETWORK_STATE");
        }
        return null;
    }
}
