package drug.vokrug.utils;

import android.app.Dialog;

final class DialogUtils$1 implements Runnable {
    final Dialog dialog;

    DialogUtils$1(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Null when a weak reference has been cleared. Dialogs that are no longer showing are
        // skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
