/*
 * Static helpers that move work between the Android main thread and background threads, plus two
 * screen-orientation queries. Every method that posts shares one Handler bound to the main Looper.
 * The main-thread check compares Looper.getMainLooper with Looper.myLooper. runOnUI and
 * runOnUIAndReturn run inline when already on the main thread and post otherwise, and the
 * returning variants then block on a latch until the posted code finishes. runAsync does the
 * reverse: it moves work to a pool only when called from the main thread.
 */
package mpview.bridge;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import zennonia.utils.Logger;
import zennonia.utils.Utils;

public class UIApplication {

    private static final Logger         log = Logger.getLogger(UIApplication.class);
    private static final Handler        handler = new Handler(Looper.getMainLooper());

    public static void runOnUI(Runnable runnable) {
        if ((Looper.getMainLooper() == Looper.myLooper())) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Always posts, even from the main thread. A delay of 0 therefore still defers the runnable
     * until after the current message.
     */
    public static void runOnUIAfter(long delayMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayMillis);
    }

    public interface RunOnUIFunction<I, O> {
        O apply(I input);
    }

    public interface RunOnUISupplier<O> {
        O supply();
    }

    public static void runOnUIAndReturn(Runnable runnable) {
        runOnUIAndReturn(v -> {
            runnable.run();
            return null;
        }, null);
    }
    public static <O> O runOnUIAndReturn(RunOnUISupplier<O> supplier) {
        return runOnUIAndReturn(v -> supplier.supply(), null);
    }

    // Runs the function on the main thread, blocking the caller until it completes
    // and rethrowing any exception it raised.
    public static <I, O> O runOnUIAndReturn(RunOnUIFunction<I, O> function, I input) {
        // Running inline is required here. Posting and then awaiting the latch on the main thread
        // would block the very thread that must run the task.
        if ((Looper.getMainLooper() == Looper.myLooper())) {
            return function.apply(input);
        }
        final AtomicReference<Object> error = new AtomicReference<>(null);
        final AtomicReference<O> result = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(1);
        handler.post(() -> {
            try {
                O output = function.apply(input);
                result.set(output);
            } catch (Exception e) {
                error.set(e);
            } finally {
                latch.countDown();
            }
        });
        try {
            // The wait has no timeout. If the main thread is busy or stuck, the caller waits until
            // it is free.
            latch.await();
        } catch (InterruptedException e) {
            log.error("Exception while waiting latch", e);
            // Restores the interrupt flag before rethrowing, so code further up the stack can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw Utils.propagate(e);
        }
        // countDown runs after result or error is set, so await makes those writes visible here
        // before they are read.
        if (error.get() != null) {
            throw Utils.propagate((Throwable) error.get());
        }
        return result.get();
    }

    public static void runAsync(final Runnable runnable) {
        if ((Looper.getMainLooper() == Looper.myLooper())) {
            // Throwables from the task are logged and swallowed on the pool thread. When not on
            // the main thread, the runnable runs inline and its exceptions reach the caller.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } catch (Throwable e) {
                        log.error("Exception: {}", e);
                    }
                }
            });
            return;
        }
        runnable.run();
    }

    public static boolean isPortraitOrientation(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // A square display counts as portrait. For example, 1080 by 1080 returns true.
        return (displayMetrics.widthPixels <= displayMetrics.heightPixels);
    }

    public static int orientationDegree(Context context) {
        WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRotation returns quarter turns from 0 to 3, so the result is 0, 90, 180 or 270. For
        // example, rotation 3 gives 270.
        return wManager.getDefaultDisplay().getRotation()*90;
    }

    public static void ensureMainThread() {
        Utils.assertTrue((Looper.getMainLooper() == Looper.myLooper()), "Running not on main thread!");
    }
}
