/*
 * Shows a dialog that cannot be cancelled, whose only action shuts the client down and then starts
 * the update. UpdaterUtility.showEmergencyDialog posts this task to run on the UI thread. The OK
 * press runs EmergencyOkTask and then EmergencyRestartTask, which reads activity and version back
 * from this task. The shared updateInProgress flag is set only after a show call returns, so
 * offerUpdate offers nothing more while the dialog is up.
 */
package drug.vokrug.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.system.ClientCore;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.InfoDialog;

import fr.im.R;

final class EmergencyDialogTask implements Runnable {
    final FragmentActivity activity;
    final String version;

    EmergencyDialogTask(FragmentActivity a, String v) {
        activity = a;
        version = v;
    }

    @Override
    public void run() {
        InfoDialog dialog = new InfoDialog()
                .setPositiveAction(new EmergencyOkTask(this))
                .setPositiveTextColor(Color.WHITE)
                .setPositiveBackground(R.drawable.btn_confirm_payment)
                .setIconResId(R.drawable.sad)
                .setText("updater_emergency_text")
                .setPositiveText("updater_emergency_ok_button")
                .setPositiveTextStyle(Typeface.BOLD);
        dialog.setCancelable(false);
        // Showing can throw IllegalStateException. The error is logged, and the same dialog is
        // shown once more on the client core's current activity, if that is a FragmentActivity. A
        // failure on that second try is only logged.
        try {
            dialog.showDialog(activity);
            UpdaterUtility.updateInProgress = true;
        } catch (IllegalStateException e) {
            CrashCollector.logThrowable(e);
            try {
                Activity a = ClientCore.getInstance().getActivity();
                if (a != null && a instanceof FragmentActivity) {
                    dialog.showDialog((FragmentActivity) a);
                    UpdaterUtility.updateInProgress = true;
                }
            } catch (Throwable th) {
                CrashCollector.logThrowable(th);
            }
        }
    }
}
