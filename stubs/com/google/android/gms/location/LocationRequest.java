/* Stand-in for Google Play services' LocationRequest (see LocationServices). */
package com.google.android.gms.location;

public final class LocationRequest {
	public static final int PRIORITY_HIGH_ACCURACY = 100;

	private long interval;
	private long fastestInterval;
	private int priority;

	public long getInterval() { return interval; }
	/**
	 * These setters return nothing in this stub, where Play services' setters return the request
	 * for chaining.
	 */
	public void setInterval(long interval) { this.interval = interval; }
	public long getFastestInterval() { return fastestInterval; }
	public void setFastestInterval(long fastestInterval) { this.fastestInterval = fastestInterval; }
	public int getPriority() { return priority; }
	public void setPriority(int priority) { this.priority = priority; }
}
