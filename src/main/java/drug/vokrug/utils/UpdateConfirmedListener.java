/*
 * Handles the confirm press in the update dialog: clears updateInProgress, then starts the update
 * with the activity and version of the dialog task.
 */
package drug.vokrug.utils;

import drug.vokrug.utils.dialog.ConfirmDialog;

class UpdateConfirmedListener implements ConfirmDialog.OnConfirmed {
    final UpdateDialogTask task;

    UpdateConfirmedListener(UpdateDialogTask dialogTask) {
        task = dialogTask;
    }

    @Override
    public void run() {
        UpdaterUtility.updateInProgress = false;
        UpdaterUtility.updateNow(task.activity, task.version);
    }
}
