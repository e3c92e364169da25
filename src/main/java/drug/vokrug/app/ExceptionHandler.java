/*
 * Records an uncaught exception so it can be reported on a later run. The handler counts
 * out-of-memory crashes in shared preferences and serialises the throwable plus a device
 * description into a cache file. It then stops the service, stores the error time and may show a
 * toast. It always passes the crash to the handler it wraps. Later, reportPendingError logs a
 * statistics event naming the exception class, and sendPendingError passes the throwable and
 * description to an IStatManager; both read the same file. dumpHeap writes an hprof file to
 * external storage, and isOutOfMemory searches the cause chain.
 */
package drug.vokrug.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.ralvilin.net.client.IStatManager;

import drug.vokrug.AppProfile;
import drug.vokrug.system.Config;
import drug.vokrug.system.DrugVokrugService;
import drug.vokrug.utils.Statistics;

import fr.im.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Static, so it is shared by both reporting paths within one process. It decides when the
     * saved error file is finally deleted.
     */
    private static boolean reportSent = false;
    private final Thread.UncaughtExceptionHandler defaultHandler;
    final Context context;

    public ExceptionHandler(Context context, java.lang.Thread.UncaughtExceptionHandler defaultHandler) {
        this.context=context;
        this.defaultHandler=defaultHandler;
    }

    private static String getErrorFilePath(Context context) {
        // A single fixed file in the cache directory, so at most one pending error is kept and a
        // newer crash replaces an older one.
        String path = context.getCacheDir().getAbsolutePath() + "/ex.ex";
        return path;
    }

    public static void reportPendingError(Context context) {
        try {
            Pair<Throwable, String> error = readPendingError(context);
            // A missing or unreadable file yields a null throwable, and nothing is logged.
            if(error == null || error.first == null) {
                return;
            }
            Statistics.logStat("system.action", "error.unhandled." + error.first.getClass().getSimpleName());
            clearPendingError(context);
        } catch (java.lang.Throwable th) {
        }
    }

    public static void sendPendingError(Context context, IStatManager statManager) {
        try {
            Pair<Throwable, String> error = readPendingError(context);
            // readPendingError never returns null, so only the throwable inside the pair needs
            // checking.
            if(error.first == null) {
                return;
            }
            statManager.registerError(error.first, error.second);
            clearPendingError(context);
        } catch (Throwable th) {
        }
    }

    /**
     * A missing file returns a pair of nulls. A missing class or an I/O error leaves the throwable
     * null as well. The description stays null unless a String follows the throwable.
     */
    private static Pair<Throwable, String> readPendingError(Context context) {
        File file = new File(getErrorFilePath(context));
        if (!file.exists()) {
            return new Pair<Throwable, String>(null, null);
        }

        Throwable exception = null;
        String description = null;
        FileInputStream inputStream = null;
        ObjectInputStream objInputStream = null;
        try {
            inputStream = new FileInputStream(file);
            objInputStream = new ObjectInputStream(inputStream);

            Object obj = null;

            obj = objInputStream.readObject();
            exception = (Throwable) obj;
            // The description has its own try, so a missing or bad second object still returns the
            // throwable.
            try {
                obj = objInputStream.readObject();
                if (obj instanceof String) {
                    description = (String) obj;
                }
            } catch (Throwable e) {
            }
        } catch (ClassNotFoundException e) {
        } catch (IOException e) {
        } finally {
            try {
                if (objInputStream != null) {
                    objInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }

        return new Pair<Throwable, String>(exception, description);
    }

    private static void clearPendingError(Context context) {
        // The first call in a process only sets the flag, and later calls delete the file. For
        // example, reportPendingError followed by sendPendingError lets both read the error, and
        // the file goes on the second clear.
        if (reportSent) {
            new File(getErrorFilePath(context)).delete();
        } else {
            reportSent = true;
        }
    }

    private void saveError(Throwable ex) {
        String filename = getErrorFilePath(context);

        try {
            // Deletes any earlier pending error so the file holds only this crash.
            new File(filename).delete();
            File file = new File(filename);
            FileOutputStream outputStream = new FileOutputStream(file);
            ObjectOutputStream objOutputStream = new ObjectOutputStream(outputStream);
            try {
                objOutputStream.writeObject(ex);

                // Appends a one-line description: SDK, manufacturer, model, version bytes, build
                // source and native heap sizes in megabytes with one decimal, for example 52428800
                // bytes shown as "50". If building it fails, the throwable already written is
                // kept.
                try {
                    DecimalFormat df = new DecimalFormat("#.#");
                    objOutputStream.writeObject("SDK [" + Build.VERSION.SDK + "], SDK_INT [" + Build.VERSION.SDK_INT + "], MANUFACTURER [" +
                            Build.MANUFACTURER.toLowerCase() + "], MODEL [" +
                            Build.MODEL + "], dgvg version " +
                            Arrays.toString(AppProfile.VERSION_BYTES) +
                            ", dgvg source [" + (AppProfile.IS_DIRECT_BUILD ? "direct" : "market") + "], " +
                            "native heap size [" + df
                                .format(Debug.getNativeHeapSize() / 1024. / 1024.)
                                + "], allocated heap size [" + df
                                .format(Debug.getNativeHeapAllocatedSize() / 1024. / 1024.)
                                + "]");
                } catch (java.lang.Throwable e) {
                }
            } finally {
                // The object stream is closed first so its buffered data is flushed to the file
                // stream before that stream closes.
                objOutputStream.close();
                outputStream.close();
            }
        } catch (java.lang.Throwable e) {
        }
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            final SharedPreferences preferences = context.getSharedPreferences("error.handling.prefs", Context.MODE_PRIVATE);
            // The counter is updated before the slower steps, so a later failure in this method
            // does not lose it.
            countOutOfMemory(preferences, ex);
            ex.printStackTrace();
            Log.e("ExceptionHandler", "UncaughtException", ex);

            // The throwable is saved to the file before the service is stopped.
            saveError(ex);

            DrugVokrugService.stop();
            // commit writes the time synchronously rather than in the background.
            preferences.edit().putLong("error.time", System.currentTimeMillis()).commit();
            // A Toast needs a thread with a Looper, so this thread prepares one, shows the toast
            // if Config enables it, and then loops.
            new Thread() {
                @Override public void run() {
                    Looper.prepare();
                    if (Config.ERROR_TOAST_ENABLED.asBoolean()) {
                        Toast.makeText(context, R.string.error_toast, Toast.LENGTH_LONG).show();
                    }
                    Looper.loop();
                }
            }.start();

        } finally {
            // The finally block means the wrapped handler gets the crash even when any recording
            // step above throws.
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void countOutOfMemory(SharedPreferences preferences, Throwable ex) {
        if(isOutOfMemory(ex)) {
            // The count starts at 0 and grows by one for each crash whose cause chain holds an
            // OutOfMemoryError.
            int prev = preferences.getInt("OutOfMemoryCounter", 0);
            preferences.edit().putInt("OutOfMemoryCounter", prev + 1).commit();
        }
    }

    public static void dumpHeap() {
        try {
            // The dump goes to the root of external storage and overwrites any earlier dump.hprof.
            // An IOException is only logged.
            Debug.dumpHprofData(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dump.hprof");
        } catch (IOException e) {
            Log.e("ExceptionHandler", "ftw?", e);
        }
    }

    /**
     * Walks the cause chain and stops at null or at a throwable that is its own cause. For
     * example, a RuntimeException caused by an OutOfMemoryError returns true on the second step.
     */
    public boolean isOutOfMemory(Throwable ex) {
        if(ex == null) {
            return false;
        } else if(ex instanceof OutOfMemoryError) {
            return true;
        } else if(ex.getCause() == ex) {
            return false;
        } else {
            return isOutOfMemory(ex.getCause());
        }
    }
}
