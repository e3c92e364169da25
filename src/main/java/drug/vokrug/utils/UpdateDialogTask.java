/*
 * Builds and shows the regular update prompt on the UI thread; UpdaterUtility.offerUpdate posts it
 * when the emergency path is not taken. Confirm leads to UpdateConfirmedListener and postpone to
 * UpdateCanceledListener, and both read activity and version from this task. updateInProgress is
 * raised before the dialog is built, so later offers are skipped while it is set up. It is cleared
 * again only by those listeners or by resetUpdateFlag.
 */
package drug.vokrug.utils;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.system.ClientCore;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.ConfirmDialog;

import fr.im.R;

final class UpdateDialogTask implements Runnable {
    final FragmentActivity activity;
    final String version;

    UpdateDialogTask(FragmentActivity a, String v) {
        activity = a;
        version = v;
    }

    @Override
    public void run() {
        UpdaterUtility.updateInProgress = true;
        ConfirmDialog acceptUpdateDialog = new ConfirmDialog();
        acceptUpdateDialog.setOnConfirmed(new UpdateConfirmedListener(this));
        acceptUpdateDialog.setOnCanceled(new UpdateCanceledListener(this));
        acceptUpdateDialog.setCancelable(false);
        acceptUpdateDialog.setCaption("update_is_avalible");
        String appName = activity.getString(R.string.app_name);
        // The app name from resources becomes the argument of the translated phrase, and
        // MessageBuilder then processes the tags in the result.
        String toTranslate = L10n.translateArg("do_you_want_to_update_right_now", appName);
        acceptUpdateDialog.setMessage(MessageBuilder.build(activity, toTranslate, MessageBuilder.BuildType.TAGS));
        acceptUpdateDialog.setPositiveText("update");
        acceptUpdateDialog.setNegativeText("postpone");
        // If showing throws IllegalStateException, the error is logged and the same dialog is
        // shown once on the client core's current activity; any failure there is only logged.
        try {
            acceptUpdateDialog.showDialog(activity);
            UpdaterUtility.updateInProgress = true;
        } catch (IllegalStateException e) {
            CrashCollector.logThrowable(e);
            try {
                Activity a = ClientCore.getInstance().getActivity();
                if (a != null && a instanceof FragmentActivity) {
                    acceptUpdateDialog.showDialog((FragmentActivity) a);
                    UpdaterUtility.updateInProgress = true;
                }
            } catch (Throwable th) {
                CrashCollector.logThrowable(th);
            }
        }
    }
}
