/*
 * Keeps a long counter in its own private SharedPreferences file named after the key. put and
 * reset write synchronously and throw if the commit fails, while incrementAndGet writes
 * asynchronously. A missing value reads as 0.
 */
package mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesCounter {

	private final SharedPreferences preferences;
	final Context ctx;
	private final String key;

	public PreferencesCounter(Context ctx, String key) {
		this.ctx = ctx;
		this.key = key;
		preferences = this.ctx.getSharedPreferences("PreferencesCounter_" + key, 0);
	}

	/**
	 * Initialize with current counterVal
	 */
	public void put(long counterVal) {
		boolean success = preferences.edit().putLong(this.key, counterVal).commit(); // not thread safe
		checkSuccessCommit(success);
	}

	public long incrementAndGet() {
		// The read and the write are not atomic, so two concurrent callers can both read 4 and
		// both return 5.
		long counterVal = preferences.getLong(this.key, 0);
		// apply updates the in-memory value at once but writes to disk in the background, so no
		// failure is reported here.
		preferences.edit().putLong(this.key, ++counterVal).apply();
		return counterVal;
	}

	public long get() {
		return preferences.getLong(this.key, 0);
	}

	public boolean isInitialized() {
		// This separates a stored 0 from no value at all, which get cannot do because both read as
		// 0.
		return preferences.contains(this.key);
	}

	public void reset() {
		boolean success = preferences.edit().remove(this.key).commit(); // not thread safe
		checkSuccessCommit(success);
	}

	private void checkSuccessCommit(boolean success) {
		if (!success) {
			throw new IllegalStateException("commit failed. The class is not thread safe and needs synchronization");
		}
	}
}
