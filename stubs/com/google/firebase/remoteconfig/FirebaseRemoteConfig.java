package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Remote Config (not served by the registry): there is no Firebase project to
 * fetch from here, so a fetch activates nothing and every key reads as the empty string, Firebase's
 * value for a key it does not hold.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(null, null);
    }

    /**
     * Finished at once; false: no fetched values were activated.
     */
    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false, null);
    }

    public String getString(String key) {
        return "";
    }
}
