/*
 * Stand-in for Google Play services' availability check (play-services-base is not served by the
 * registry). The services the app uses here are the stand-ins in stubs/ (fused location, sign-in,
 * SMS retriever), and they are always there: the check answers SUCCESS.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
	private static final GoogleApiAvailability instance = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance() {
		return instance;
	}

	public int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
