/*
 * Handles the emergency OK press: shuts the client core down, then posts EmergencyRestartTask to
 * the main handler 300 ms later.
 */
package drug.vokrug.utils;

import drug.vokrug.system.ClientCore;

class EmergencyOkTask implements Runnable {
    final EmergencyDialogTask dialogTask;

    EmergencyOkTask(EmergencyDialogTask task) {
        dialogTask = task;
    }

    @Override
    public void run() {
        ClientCore.getInstance().shutdown();
        ThreadingUtils.mainHandler.postDelayed(new EmergencyRestartTask(this), 300);
    }
}
