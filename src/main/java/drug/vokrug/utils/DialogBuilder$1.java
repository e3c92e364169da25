package drug.vokrug.utils;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.InfoDialog;

final class DialogBuilder$1 implements Runnable {
    final Runnable action;
    final CharSequence title;
    final CharSequence message;
    final FragmentActivity activity;

    DialogBuilder$1(Runnable action, CharSequence title, CharSequence message, FragmentActivity activity) {
        this.action = action;
        this.title = title;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void run() {
        InfoDialog iDialog = new InfoDialog();

        // Runs on the UI thread. The title is used as the positive button text.
        iDialog.setPositiveAction(action).setPositiveText(title).setText(message);
        try {
            iDialog.showDialog(activity);
        } catch (Exception e) {
            // Logged rather than rethrown, so a failed show does not crash the UI thread.
            CrashCollector.logThrowable(e);
        }
    }
}
