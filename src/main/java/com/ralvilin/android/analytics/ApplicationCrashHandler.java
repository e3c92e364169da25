/*
 * Detects whether the previous run of the process ended in an uncaught exception by keeping a
 * crash timestamp in SharedPreferences. On construction it places itself in front of the existing
 * default handler, then reads and clears any stored timestamp, so isCrashDetected reflects only
 * the earlier run.
 */
package com.ralvilin.android.analytics;

import android.content.SharedPreferences;

class ApplicationCrashHandler implements Thread.UncaughtExceptionHandler {

    private final static String CRASH_TIME_KEY = "ralvilin_analytics_crash_time";

    private final SharedPreferences storage;
    private final Thread.UncaughtExceptionHandler chainHandler;
    private final long crashTime;

    public ApplicationCrashHandler(SharedPreferences storage) {
        this.storage = storage;
        this.chainHandler = Thread.getDefaultUncaughtExceptionHandler();

        // Installed before the stored value is read and cleared, so a crash from here on is
        // recorded for the next run.
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.crashTime = getCrashTime();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Committed synchronously before delegating, so the mark is on disk before the chained
        // handler runs and possibly ends the process.
        storeCrashTime(System.currentTimeMillis());
        if (chainHandler != null) {
            chainHandler.uncaughtException(t, e);
        }
    }

    public boolean isCrashDetected() {
        return crashTime != 0L;
    }

    private long getCrashTime() {
        long crashTime = storage.getLong(CRASH_TIME_KEY, 0L);
        // Clearing right after reading means each recorded crash is reported once.
        storeCrashTime(null);
        return crashTime;
    }

    private void storeCrashTime(Long crashTime) {
        SharedPreferences.Editor editor = storage.edit();
        try {
            if (crashTime == null) {
                editor.remove(CRASH_TIME_KEY);
            } else {
                editor.putLong(CRASH_TIME_KEY, System.currentTimeMillis());
            }
        } catch (Throwable ignore) {}
        editor.commit();
    }

}
