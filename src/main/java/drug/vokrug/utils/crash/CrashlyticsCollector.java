/*
 * Sends crash-report data to Crashlytics. The constructor starts Crashlytics and tags reports with
 * the device memory class and, when a locale is set, its language and country. Key setters map to
 * typed Crashlytics setters, and plain messages are reported as non-fatal exceptions.
 */
package drug.vokrug.utils.crash;

import android.app.ActivityManager;
import android.content.Context;

import com.crashlytics.android.Crashlytics;

import java.util.Locale;

class CrashlyticsCollector implements IExceptionCollector {

    CrashlyticsCollector(Context context) {
        Crashlytics.start(context);
        setIntKey("Memory class",
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass());

        Locale locale = context.getResources().getConfiguration().locale;
        // Without a locale, the language and country keys are simply not set.
        if (locale != null) {
            setStringKey("phone.lang", locale.getLanguage());
            setStringKey("phone.country", locale.getCountry());
        }
    }

    @Override
    public void logThrowable(Throwable e) {
        Crashlytics.logException(e);
    }

    @Override
    public void setStringKey(String key, String value) {
        Crashlytics.setString(key, value);
    }

    @Override
    public void logValue(long value) {
        Crashlytics.c(String.valueOf(value));
    }

    @Override
    public void setIntKey(String key, Integer value) {
        // Unboxing means a null value throws here instead of being sent.
        Crashlytics.setInt(key, value.intValue());
    }

    @Override
    public void setBoolKey(String key, Boolean value) {
        Crashlytics.setBool(key, value.booleanValue());
    }

    @Override
    public void logMessage(String message) {
        // Wrapping the message in an exception records it as a non-fatal report whose stack trace
        // shows the calling code.
        logThrowable(new IllegalArgumentException(message));
    }

}
