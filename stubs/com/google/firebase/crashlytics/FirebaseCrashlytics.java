package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Crashlytics (not served by the registry): the crash reporting service
 * can't be reached here, so the latest reports stay in memory.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> keys = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
        // a thread that keeps failing would otherwise fill the heap: the latest reports are kept
        if (exceptions.size() > 100) exceptions.remove(0);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public void setCustomKey(String key, int value) {
        keys.put(key, Integer.toString(value));
    }

    public void setCustomKey(String key, boolean value) {
        keys.put(key, Boolean.toString(value));
    }
}
