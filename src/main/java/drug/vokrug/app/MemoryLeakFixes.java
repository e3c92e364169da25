package drug.vokrug.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * Reflection workarounds for framework objects that hold on to a context.
 */
public class MemoryLeakFixes {

    /**
     * Sourcecode of ClipboardManager:
     * <code>
     * public ClipboardManager(Context context, Handler handler) throws ServiceNotFoundException {
     * if(ClipboardManagerUtils.isSPenInstalled()) { // CLIPBOARD SPEN
     * handler = null;
     * mClipboardUI = ClipboardUIManager.getInstance(context);
     * } else {
     * handler = null;
     * }
     * <p>
     * mService = getService();
     * mContext = context;
     * }
     * </code>
     * As you can see context that's setup here is not app context, but context of ClipboardManager
     * and it leaks.
     */
    public static void fixSamsungClipboardUIManagerLeak(Application application) {
        try {

            // The reflective lookup is attempted only on devices that pass the manufacturer check.
            if (!isSamsung()) {
                return;
            }

            Class<?> sClipboardUIManager = Class.forName("android.sec.clipboard.ClipboardUIManager");
            Method mtd_getInstance = sClipboardUIManager.getDeclaredMethod("getInstance", new Class[]{Context.class});
            // The receiver is null because getInstance is static. The application context is
            // handed over before any activity can be.
            mtd_getInstance.invoke((Object) null, application);

        } catch (Exception e) {
            Timber.e("failed to fix ");
        }
    }

    public static boolean isSamsung() {
        boolean isSamsung = Build.MANUFACTURER.toLowerCase().equals("samsung");

        return isSamsung;
    }

}
