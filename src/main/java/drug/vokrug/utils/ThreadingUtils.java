/*
 * Exposes the main thread and a Handler bound to it, and runs an action on the main thread either
 * immediately or by posting it.
 */
package drug.vokrug.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadingUtils {
	public static final Thread mainThread = Looper.getMainLooper().getThread();
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public static void sleep(long milliseconds) {
		try {
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
		}
	}
	
	public static boolean isMainThread() {
		return Thread.currentThread() == mainThread;
	}
	
	/**
	 * On the main thread the action runs before this returns; on other threads it is queued and
	 * runs later.
	 */
	public static void runOnMainThread(Runnable action) {
		if (isMainThread()) {
			action.run();
		} else {
			mainHandler.post(action);
		}
	}

}
