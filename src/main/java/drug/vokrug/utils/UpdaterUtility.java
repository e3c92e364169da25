/*
 * Decides how the client updates itself and starts the update. checkForUpdate is the entry point.
 * In a direct build where the new APK is neither downloaded nor downloading, it broadcasts a
 * download request; otherwise offerUpdate posts the emergency or the regular dialog task. The
 * dialog callbacks lead to updateNow, which installs, downloads or opens the market, then cancels
 * the pending recheck held in updateTask.
 */
package drug.vokrug.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import drug.vokrug.AppProfile;
import drug.vokrug.receivers.ApkFileDownloader;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.utils.crash.CrashCollector;

import java.util.List;
import java.util.TimerTask;

public class UpdaterUtility {

    /**
     * Written by dialog tasks and listeners, and read by offerUpdate, which can run from the timer
     * thread, hence volatile.
     */
    static volatile boolean updateInProgress = false;
    private static TimerTask updateTask;

    public static void resetUpdateFlag() {
        updateInProgress = false;
    }

    public static void openMarket(Context app) {
        // A missing market app is ignored without logging; any other failure is logged.
        try {
            app.startActivity(createMarketIntent(app));
        } catch (ActivityNotFoundException e) {
        } catch (Exception e) {
            CrashCollector.logThrowable(e);
        }
    }

    static void scheduleUpdateCheck(String serverVersion) {
        updateTask = new UpdateCheckTask(serverVersion);
        // The delay is 3 * 60 * 1000 = 180000 ms, three minutes.
        ClientCore.getInstance().getTimer2().schedule(updateTask, 3 * 60 * 1000);
    }

    static void offerUpdate(FragmentActivity a, String serverVersion) {
        if (!updateInProgress) {
            // Market builds with the EMERGENCY_UPDATER config flag get the forced emergency
            // dialog; direct builds always get the regular one.
            if (!AppProfile.IS_DIRECT_BUILD && Config.EMERGENCY_UPDATER.asBoolean()) {
                showEmergencyDialog(a, serverVersion);
            } else {
                a.runOnUiThread(new UpdateDialogTask(a, serverVersion));
            }
        }
    }

    static void updateNow(FragmentActivity a, String serverVersion) {
        Statistics.logStat("user.action", "update.now");
        if (AppProfile.IS_DIRECT_BUILD) {

            // Direct builds handle the APK themselves: a downloaded file matching this version is
            // opened for installation, otherwise a download is broadcast unless one is already
            // running.
            boolean apkInstalled = isCurrentApkInstalled(a, serverVersion);
            if (apkInstalled) {
                a.startActivity(createInstallIntent(a));
            } else {
                if (!ApkFileDownloader.isDownloading()) {
                    a.sendBroadcast(createDownloadIntent(a));
                }
            }
        } else {
            openMarket(a);
        }
        // Cancels the last scheduled recheck so the prompt does not come back after the user chose
        // to update.
        if (updateTask != null) {
            updateTask.cancel();
        }
    }

    private static void showEmergencyDialog(FragmentActivity a, String serverVersion) {
        a.runOnUiThread(new EmergencyDialogTask(a, serverVersion));
    }

    private static boolean isCurrentApkInstalled(Context app, String serverVersion) {
        boolean apkInstalled = false;
        // Any exception while reading or comparing the downloaded version counts as not installed;
        // the match ignores case.
        try {
            String downloadedVer = ApkFileDownloader.getDownloadedVersion(app);
            apkInstalled = downloadedVer.equalsIgnoreCase(serverVersion);
        } catch (Exception igrnored) {
        }
        return apkInstalled;
    }

    public static Intent createDownloadIntent(Context app) {
        Intent i = new Intent(app, ApkFileDownloader.class);
        i.setAction("START_DOWNLOADING_INTENT");
        i.putExtra("APK_FILE_PATH", ApkFileDownloader.getApkPath(app));
        return i;
    }

    public static Intent createInstallIntent(Context app) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.fromFile(ApkFileDownloader.getApkFile(app)), "application/vnd.android.package-archive");
        return i;
    }

    public static Intent createMarketIntent(Context app) {
        String thisApplicationId = Config.PACKAGE_NAME.asString();
        // The configured package name wins; a null or empty one falls back to this app's own
        // package.
        if (TextUtils.isEmpty(thisApplicationId)) {
            thisApplicationId = app.getPackageName();
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + thisApplicationId));
    }

    public static boolean isMarketAvailable(Context app) {
        PackageManager packageManager = app.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(UpdaterUtility.createMarketIntent(app), 0);
        return !activities.isEmpty();
    }

    public static boolean isNewerVersion(String newVer) {
        byte[] repack = AppProfile.VERSION_BYTES;

        // Each dot-separated part becomes a byte; a part that fails to parse, including a value
        // above 127, becomes 0.
        String[] chains = newVer.split("\\.");
        byte[] newVerBytes = new byte[chains.length];
        for (int i = 0; i < chains.length; i++) {
            try {
                newVerBytes[i] = Byte.parseByte(chains[i]);
            } catch (Exception e) {
                newVerBytes[i] = 0;
            }
        }
        boolean isNewer = false;
        // Compares part by part up to the shorter length, and the first difference decides.
        // Example: if VERSION_BYTES is {5, 11, 2}, then "5.12.0" is newer at the second part,
        // while "5.11" gives false because an equal prefix never counts as newer.
        for (int i = 0; i < newVerBytes.length && i < repack.length; i++) {
            if (repack[i] < newVerBytes[i]) {
                isNewer = true;
                break;
            } else if (repack[i] > newVerBytes[i]) {
                break;
            }
        }
        return isNewer;
    }

    public static void checkForUpdate(Activity a, String serverVersion) {
        boolean apkInstalled = isCurrentApkInstalled(a, serverVersion);
        // Only a direct build lacking the APK starts a download here, with no dialog; every other
        // case, including market builds, goes to offerUpdate.
        if (AppProfile.IS_DIRECT_BUILD && !apkInstalled && !ApkFileDownloader.isDownloading()) {
            a.sendBroadcast(createDownloadIntent(a));
        } else if (a instanceof FragmentActivity) {
            UpdaterUtility.offerUpdate((FragmentActivity) a, serverVersion);
        }
    }
}
