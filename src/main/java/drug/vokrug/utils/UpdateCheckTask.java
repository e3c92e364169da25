/*
 * Timer task, scheduled by scheduleUpdateCheck, that offers the update again for the stored server
 * version. It does nothing unless the client core is active and its current activity is a
 * FragmentActivity, and offerUpdate then skips if an update is already in progress.
 */
package drug.vokrug.utils;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;

import java.util.TimerTask;

final class UpdateCheckTask extends TimerTask {
    final String version;

    UpdateCheckTask(String serverVersion) {
        version = serverVersion;
    }

    @Override
    public void run() {
        IClientCore client = ClientCore.getInstance();
        if (client.isActive()) {
            Activity a = client.getActivity();
            if (a instanceof FragmentActivity) {
                UpdaterUtility.offerUpdate((FragmentActivity) a, version);
            }
        }
    }
}
