package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the older Crashlytics SDK (not served by the registry): the crash reporting service
 * can't be reached here, so custom keys stay in memory and reports go to logcat.
 */
public class Crashlytics {

    private static final String TAG = "Crashlytics";
    private static final Map<String, String> keys = new ConcurrentHashMap<>();

    public static void start(Context context) {
        keys.clear();
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal " + keys, throwable);
    }

    /** Adds a line to the log that goes with the next report. */
    public static void c(String message) {
        Log.i(TAG, message);
    }

    public static void setString(String key, String value) {
        keys.put(key, String.valueOf(value));
    }

    public static void setInt(String key, int value) {
        keys.put(key, Integer.toString(value));
    }

    public static void setBool(String key, boolean value) {
        keys.put(key, Boolean.toString(value));
    }
}
