/*
 * Runs the update after shutdown, using the activity and server version held by the originating
 * EmergencyDialogTask.
 */
package drug.vokrug.utils;

class EmergencyRestartTask implements Runnable {
    final EmergencyOkTask okTask;

    EmergencyRestartTask(EmergencyOkTask task) {
        okTask = task;
    }

    @Override
    public void run() {
        UpdaterUtility.updateNow(okTask.dialogTask.activity, okTask.dialogTask.version);
    }
}
