/*
 * Static front for crash reporting. init picks either a Crashlytics-backed collector or an empty
 * one, and every other method delegates to that choice. init must run before any other call
 * because collector starts out null. logThrowable also writes the error to logcat, and
 * logNoCurrentUser reports a fixed message.
 */
package drug.vokrug.utils.crash;

import android.content.Context;
import android.util.Log;

public class CrashCollector {

    private static IExceptionCollector collector;

    public static void init(Context context, boolean useCrashlytics) {
        if (useCrashlytics) {
            collector = new CrashlyticsCollector(context);
        } else {
            collector = new EmptyCollector(context);
        }
    }

    public static void logThrowable(Throwable e) {
        Log.e("CrashCollector", "log exception", e);
        collector.logThrowable(e);
    }

    public static void setStringKey(String key, String value) {
        collector.setStringKey(key, value);
    }

    public static void logValue(long value) {
        collector.logValue(value);
    }

    public static void setIntKey(String key, Integer value) {
        collector.setIntKey(key, value);
    }

    public static void setBoolKey(String key, Boolean value) {
        collector.setBoolKey(key, value);
    }

    public static void logMessage(String message) {
        collector.logMessage(message);
    }

    public static void logNoCurrentUser() {
        logMessage("no current user");
    }
}
