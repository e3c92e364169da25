/*
 * Catches uncaught exceptions and records each one to a file log, a possible heap dump, logcat, a
 * cache file and a crash-time preference. It then runs a callback and always passes the exception
 * on to the wrapped handler. On a later start, sendExceptionStats and sendExceptionStackTrace read
 * the cache file back and report the saved exception, either as a statistics action or through an
 * IStatManager. Both readers share the saved file, and it is deleted only from the second
 * successful report in a process onward, so the first report leaves it in place for the other.
 */
package drug.vokrug.crash.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.util.Log;
import android.util.Pair;

import drug.vokrug.stats.IStatManager;

import drug.vokrug.crash.filelog.IFileLog;
import drug.vokrug.stats.Statistics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ExceptionHandler";

    public static final String ERROR_HANDLING_PREFS = "error.handling.prefs";
    public static final String ERROR_TIME_PREF = "error.time";
    private static final String STAT_KEY_PREFIX = "error.unhandled.";

    /**
     * Shared by all instances in the process: it is false until the first successful report, which
     * sets it instead of deleting the saved file.
     */
    private static boolean firstSend = false;

    private final Context applicationContext;
    /**
     * Handler that receives every exception after this one has recorded it.
     */
    private final Thread.UncaughtExceptionHandler decor;
    private final IFileLog fileLog;
    private final OutOfMemoryHelper oomHelper;
    private final Runnable onUncaughtException;
    private final String version;
    private final String buildFlavour;

    public ExceptionHandler(
        final Context applicationContext,
        final Thread.UncaughtExceptionHandler decor,
        final OutOfMemoryConfig oomConfig,
        final IFileLog fileLog,
        final Runnable onUncaughtException,
        final String version,
        final String buildFlavour
    ) {
        this.applicationContext = applicationContext;
        this.decor = decor;
        this.fileLog = fileLog;
        // Built and checked here, so a heap dump left by an earlier run is uploaded or deleted as
        // soon as the handler is created.
        this.oomHelper = new OutOfMemoryHelper(applicationContext, oomConfig, version);
        this.oomHelper.checkOOMDump();
        this.onUncaughtException = onUncaughtException;
        this.version = version;
        this.buildFlavour = buildFlavour;
    }

    private static String getExceptionFilePath(Context context) {
        // Single path used by both saveException and readEx, inside the app cache folder.
        return context.getCacheDir().getAbsolutePath() + "/ex.ex";
    }

    public void sendExceptionStats(Context context) {
        // Reporting is best effort: any failure inside is dropped, so nothing reaches the caller.
        try {
            Pair<Throwable, String> exAndStackTrace = readEx(context);
            if (exAndStackTrace != null && exAndStackTrace.first != null) {
                Throwable ex = exAndStackTrace.first;
                // The stat key is the prefix plus the simple class name, e.g.
                // error.unhandled.OutOfMemoryError.
                Statistics.trackAction("system.action", STAT_KEY_PREFIX + ex.getClass().getSimpleName());
                exSended(context);
            }
        } catch (Throwable ignored) {
        }
    }

    public void sendExceptionStackTrace(Context context, IStatManager statManager) {
        try {
            Pair<Throwable, String> exAndStackTrace = readEx(context);
            // readEx always returns a Pair, whose first element is null when the file is missing
            // or unreadable.
            if (exAndStackTrace.first != null) {
                statManager.registerError(exAndStackTrace.first, exAndStackTrace.second);
                exSended(context);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads the throwable and then the optional description string written by saveException. If
     * the second read fails, only the string is null; an I/O or class error leaves both null.
     */
    private static Pair<Throwable, String> readEx(Context context) {
        File file = new File(getExceptionFilePath(context));
        if (!file.exists()) return new Pair<Throwable, String>(null, null);
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        Throwable throwable = null;
        String stackTrace = null;
        try {
            fileInputStream = new FileInputStream(file);
            objectInputStream = new ObjectInputStream(fileInputStream);
            throwable = (Throwable) objectInputStream.readObject();
            try {
                stackTrace = (String) objectInputStream.readObject();
            } catch (Throwable ignored) {
            }
        } catch (IOException e) {
        } catch (ClassNotFoundException e) {
        } finally {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
        return new Pair<Throwable, String>(throwable, stackTrace);
    }

    private static void exSended(Context context) {
        // The first call per process only sets the flag, leaving the file for another reader; each
        // later call deletes it.
        if (firstSend) {
            File file = new File(getExceptionFilePath(context));
            file.delete();
        } else {
            firstSend = true;
        }
    }

    private void saveException(Throwable throwable) {
        final String filePath = getExceptionFilePath(applicationContext);
        File file;
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            // Any earlier saved exception is removed first, so the file holds only the latest one.
            new File(filePath).delete();
            file = new File(filePath);
            fileOutputStream = new FileOutputStream(file);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(throwable);
            try {
                // Heap sizes are converted from bytes to MiB with at most one decimal, e.g.
                // 3670016 bytes gives 3.5.
                DecimalFormat numberFormat = new DecimalFormat("#.#");
                objectOutputStream.writeObject(
                    "SDK [" + Build.VERSION.SDK + "]" +
                        ", SDK_INT [" + Build.VERSION.SDK_INT + "]" +
                        ", MANUFACTURER [" + Build.MANUFACTURER.toLowerCase() + "]" +
                        ", MODEL [" + Build.MODEL + "]" +
                        ", dgvg version " + version +
                        ", dgvg source [" + buildFlavour + "]" +
                        ", native heap size [" + numberFormat.format(Debug.getNativeHeapSize() / 1024.0 / 1024.0) + "]" +
                        ", allocated heap size [" + numberFormat.format(Debug.getNativeHeapAllocatedSize() / 1024.0 / 1024.0) + "]"
                );
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        } finally {
            // Errors while closing are ignored, including those for a stream that was never
            // opened.
            try {
                objectOutputStream.close();
                fileOutputStream.close();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Steps run in this order: file log, heap dump on out-of-memory, logcat, saved file, crash
        // time in preferences, then the callback.
        try {
            fileLog.append(throwable);

            SharedPreferences prefs = applicationContext.getSharedPreferences(ERROR_HANDLING_PREFS, Context.MODE_PRIVATE);

            oomHelper.processOutOfMemoryError(throwable);

            Log.e(TAG, "UncaughtException", throwable);
            saveException(throwable);
            // commit writes synchronously, so the time is stored before control reaches the
            // wrapped handler.
            prefs.edit().putLong(ERROR_TIME_PREF, System.currentTimeMillis()).commit();
            onUncaughtException.run();
        } finally {
            // The finally block hands the exception on even when a recording step throws.
            decor.uncaughtException(thread, throwable);
        }
    }
}
