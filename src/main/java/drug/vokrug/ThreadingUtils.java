/*
 * Helpers for the Android main thread: identifying it, running work on it, and sleeping while
 * ignoring interruption.
 */
package drug.vokrug;

import android.os.Handler;
import android.os.Looper;

public class ThreadingUtils {
    public static final Thread UI_THREAD = Looper.getMainLooper().getThread();
    public static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    public static void sleepQuietly(long millis) {
        try {
            // An interrupt ends the sleep early, and the thread's interrupt flag is left cleared.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // ignored
        }
    }

    public static boolean isUIThread() {
        return Thread.currentThread() == UI_THREAD;
    }

    public static void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns. Elsewhere it is posted and
        // runs later.
        if (isUIThread()) {
            runnable.run();
        } else {
            UI_THREAD_HANDLER.post(runnable);
        }
    }
}
