/*
 * Stand-in for Google Play services' fused location provider (see LocationServices): keeps the
 * last location set with setMockLocation and hands each new one to the registered callbacks.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FusedLocationProviderClient {
	private final List<LocationCallback> callbacks = new ArrayList<>();
	private Location location;

	FusedLocationProviderClient() {
	}

	public synchronized Task<Location> getLastLocation() {
		return new Task<>(location, null);
	}

	public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
		Location current;
		synchronized (this) {
			callbacks.add(callback);
			current = location;
		}
		// This stub delivers at once on the calling thread and ignores the request and looper,
		// unlike Play services, which posts results through the given looper.
		if (current != null) callback.onLocationResult(new LocationResult(current));
		return new Task<>(null, null);
	}

	public synchronized Task<Void> removeLocationUpdates(LocationCallback callback) {
		callbacks.remove(callback);
		return new Task<>(null, null);
	}

	public Task<Void> setMockLocation(Location mockLocation) {
		List<LocationCallback> targets;
		synchronized (this) {
			location = mockLocation;
			targets = new ArrayList<>(callbacks);
		}
		for (LocationCallback callback : targets) callback.onLocationResult(new LocationResult(mockLocation));
		return new Task<>(null, null);
	}
}
