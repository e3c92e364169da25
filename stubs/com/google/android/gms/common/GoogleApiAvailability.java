/*
 * Stand-in for Google Play services' GoogleApiAvailability (not served): this machine has no Play
 * services, so they are reported missing, unless a test installs them for its application
 * ({@link #installFor}), as the geo search's test does for the fused location stand-in.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    private volatile Context installedFor;

    public void installFor(Context application) {
        installedFor = application;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return installedFor != null && installedFor == context.getApplicationContext()
                ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
