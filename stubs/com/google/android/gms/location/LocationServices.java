/*
 * Stand-in for Google Play services' fused location provider
 * (com.google.android.gms:play-services-location is not served by the registry). One client per
 * process; a test sets the device's location with FusedLocationProviderClient.setMockLocation.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
	private static final FusedLocationProviderClient client = new FusedLocationProviderClient();

	public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
		return client;
	}

	public static SettingsClient getSettingsClient(Context context) {
		return new SettingsClient();
	}
}
