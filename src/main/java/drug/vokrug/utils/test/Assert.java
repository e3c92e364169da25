/*
 * Assertions that do nothing unless enabled is true; a failed check then builds an AssertionError,
 * logs it and throws it. Each one-argument check delegates to its message form, which swaps in a
 * default text for a null message before calling reportFailure. On the main thread the error is
 * thrown in the caller; on any other thread it is posted to the main looper and thrown there, so
 * the caller goes on.
 */
package drug.vokrug.utils.test;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import drug.vokrug.utils.ThreadingUtils;

/**
 * Lightweight assertions. When enabled, a failed assertion is logged and the
 * error is thrown on the main thread (posted there if the check ran elsewhere).
 */
public class Assert {
	/**
	 * Bound to the main looper, so posted runnables run on the main thread.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	//set true to test assertion
	public static volatile boolean enabled = false;

	public static void assertMainThread() {
		assertMainThread(null);
	}

	public static void assertMainThread(String message) {
		// Compares with the thread stored in ThreadingUtils.mainThread.
		if (ThreadingUtils.mainThread != Thread.currentThread()) {
			reportFailure(null == message ? "This code should have been called on UI(main) thread" : message);
		}
	}

	private static void reportFailure(String message) {
		if (enabled) {
			final AssertionError error = new AssertionError(message);
			Log.e("Assert", "fial", error);
			if (ThreadingUtils.isMainThread()) {
				throw error;
			} else {
				handler.post(new Runnable() {
					@Override
					public void run() {
						throw error;
					}
				});
			}
		}
	}

	public static void assertTrue(boolean condition) {
		assertTrue(condition, null);
	}

	public static void assertTrue(boolean condition, String message) {
		if (!condition) {
			reportFailure(null == message ? "supposed to be true" : message);
		}
	}

	public static void assertFalse(boolean condition) {
		assertFalse(condition, null);
	}

	public static void assertFalse(boolean condition, String message) {
		if (condition) {
			reportFailure(null == message ? "supposed to be false" : message);
		}
	}

	public static void assertNotNull(Object object) {
		assertNotNull(object, null);
	}

	public static void assertNotNull(Object object, String message) {
		if (null == object) {
			reportFailure(null == message ? "should not be null" : message);
		}
	}

	public static void assertEquals(int a, int b) {
		assertEquals(a, b, null);
	}

	public static void assertEquals(int a, int b, String message) {
		if (a != b) {
			reportFailure(null == message ? "a!=b" : message);
		}
	}
}
