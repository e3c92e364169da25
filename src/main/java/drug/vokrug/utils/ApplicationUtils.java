package drug.vokrug.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Набор полезных методов для работы с приложениями
 */
public class ApplicationUtils {

    //region Public Static Logic

    /**
     * Возвращает локализованное имя приложения. Если не удалось распознать приложение,
     * то вернется null.
     * @param context - текущий контекст
     * @param packageName - имя пакета, про которое надо узнать локализованое имя
     * @return - локализованное имя пакета если оно установлено, иначе null
     */
    public static String getApplicationLabel(Context context, String packageName) {
        // Returns null when the package is not found. Other exceptions from the lookup propagate
        // to the caller.
        String appName = null;

        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            final ApplicationInfo appInfo = info.applicationInfo;
            appName = appInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // приложение не установлено
        }

        return appName;
    }

    /**
     * Проверяет, является ли приложение установленным
     * @see ApplicationUtils#getApplicationLabel(Context, String)
     * @param context - текущий контекст
     * @param packageName - пакет, про который надо выяснить является ли он установленным
     * @return - true, если пакет установлен, иначе - false
     */
    public static boolean isApplicationInstalled(final Context context, final String packageName) {
        // True exactly when a label could be loaded, so it shares getApplicationLabel's not-found
        // handling.
        return getApplicationLabel(context, packageName) != null;
    }

    //endregion
}
