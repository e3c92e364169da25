package drug.vokrug.utils.crash;

import android.content.Context;

/**
 * The collector CrashCollector takes when Crashlytics is off: it reports nothing (CrashCollector
 * still writes each throwable to logcat).
 */
class EmptyCollector implements IExceptionCollector {

    EmptyCollector(Context context) {
    }

    @Override
    public void logMessage(String message) {
    }

    @Override
    public void setIntKey(String key, Integer value) {
    }

    @Override
    public void setBoolKey(String key, Boolean value) {
    }

    @Override
    public void setStringKey(String key, String value) {
    }

    @Override
    public void logValue(long value) {
    }

    @Override
    public void logThrowable(Throwable e) {
    }
}
