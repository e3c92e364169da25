/*
 * Keeps a one-shot boolean flag in its own private SharedPreferences file, where an absent entry
 * means on. The first getAndSwitch stores false and returns true. reset removes the entry so the
 * next call returns true again, and writes commit synchronously and throw on failure.
 */
package mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesSwitcher {

	private final SharedPreferences preferences;
	final Context ctx;
	private final String key;

	public PreferencesSwitcher(Context ctx, String key) {
		this.ctx = ctx;
		this.key = key;
		preferences = this.ctx.getSharedPreferences("PreferencesSwitcher_" + key, 0);
	}

	/**
	 * On first call returns true, afterwards returns false until reset
	 */
	public boolean getAndSwitch() {
		// The default of true makes a key that was never written count as the first call.
		boolean prefVal = preferences.getBoolean(this.key, true);
		if (prefVal) {
			boolean success = preferences.edit().putBoolean(this.key, false).commit();
			checkSuccessCommit(success);
			return true;
		} else {
			return false;
		}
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

	public boolean get() {
		// Reads without switching, so it returns true until getAndSwitch has stored false.
		return preferences.getBoolean( this.key, true);
	}
}
