/*
 * Dismisses a dialog on the main thread, so callers on any thread can use it. A null dialog, or
 * one that is no longer showing, is left alone.
 */
package drug.vokrug.utils;

import android.app.Dialog;

public class DialogUtils {
    public static void dismissDialog(final Dialog dialog) {
        ThreadingUtils.runOnMainThread(new DismissDialogAction(dialog));
    }

    static final class DismissDialogAction implements Runnable {
        final Dialog dialog;

        DismissDialogAction(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
