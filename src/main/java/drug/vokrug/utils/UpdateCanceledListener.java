/*
 * Handles postpone in the update dialog: clears updateInProgress so a later offer can show, logs
 * the choice, and schedules a recheck in three minutes.
 */
package drug.vokrug.utils;

import drug.vokrug.utils.dialog.ConfirmDialog;

class UpdateCanceledListener implements ConfirmDialog.OnCanceled {
    final UpdateDialogTask dialogTask;

    UpdateCanceledListener(UpdateDialogTask task) {
        dialogTask = task;
    }

    @Override
    public void run() {
        UpdaterUtility.updateInProgress = false;
        Statistics.logStat("user.action", "update.later");
        UpdaterUtility.scheduleUpdateCheck(dialogTask.version);
    }
}
