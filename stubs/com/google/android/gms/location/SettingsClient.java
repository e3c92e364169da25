/*
 * Stand-in for Google Play services' SettingsClient (see LocationServices): the stand-in provider
 * is always on, so every settings check succeeds.
 */
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
	SettingsClient() {
	}

	public Task<LocationSettingsRequest> checkLocationSettings(LocationSettingsRequest request) {
		return new Task<>(request, null);
	}
}
