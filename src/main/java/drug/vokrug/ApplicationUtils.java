/*
 * Queries the package manager to tell whether a package is installed and to read its user-visible
 * label.
 */
package drug.vokrug;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ApplicationUtils {
    public static boolean isAppInstalled(@NonNull Context context, @NonNull String packageUrl) {
        boolean installed;
        // Only NameNotFoundException maps to false. Any other exception from the package manager
        // propagates to the caller.
        try {
            context.getPackageManager().getPackageInfo(packageUrl, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Nullable
    public static String getAppNameIfPresent(@NonNull Context context, @NonNull String packageUrl){
        String appName = null;
        // Catching Throwable means any failure, whether a missing package, a null applicationInfo
        // or a label error, yields null rather than an exception.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageUrl, PackageManager.GET_ACTIVITIES);
            appName = info.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable e) {
            // not installed or label unavailable
        }
        return appName;
    }
}
