package drug.vokrug.utils;

import android.app.Dialog;

public class DialogUtils {
    /**
     * May be called from any thread. A null or hidden dialog is ignored.
     */
    public static void dismissDialog(final Dialog dialog) {
        ThreadingUtils.runOnMainThread(new DialogUtils$1(dialog));
    }
}
