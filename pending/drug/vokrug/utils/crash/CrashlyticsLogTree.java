/*
 * Forwards Timber log calls to the Crashlytics log at a fixed Android priority. Both a methods use
 * DEBUG and b uses WARN. All three go through logWithLevel, which appends the throwable's full
 * stack trace text when one is given.
 */
package drug.vokrug.utils.crash;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;

import timber.log.Timber$Tree;

public class CrashlyticsLogTree implements Timber$Tree {

    private void logWithLevel(Throwable e, String format, Object[] args, int level) {
        // Formatting is skipped when there are no arguments, so a plain message containing a
        // percent sign cannot make String.format throw.
        String text = (args == null || args.length == 0) ? format : String.format(format, args);
        if (e != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            Crashlytics.log(level, "", text + " " + sw.toString());
        } else {
            Crashlytics.log(level, "", text);
        }
    }

    @Override
    public void a(String message, Object... args) {
        logWithLevel(null, message, args, Log.DEBUG);
    }

    @Override
    public void a(Throwable t, String message, Object... args) {
        logWithLevel(t, message, args, Log.DEBUG);
    }

    @Override
    public void b(String message, Object... args) {
        logWithLevel(null, message, args, Log.WARN);
    }
}
