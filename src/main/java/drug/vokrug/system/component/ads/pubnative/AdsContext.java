/*
 * Collects the device and user values that RequestHandler.buildRequestUri sends with each ad
 * request. All of them are read once in the constructor and kept in final fields, so later changes
 * to locale, user data or screen density are not seen by an existing instance.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class AdsContext {

    public final String appToken = "YOUR_PUBNATIVE_APP_TOKEN";
    public final String osName = "android";

    public final String osVersion;
    public final String deviceModel;
    public final String bundleId;
    public final String locale;
    public final String imei;
    public final String iconSize;
    public final long userId;
    public final boolean isMale;
    public final int age;

    public AdsContext(Context context, long userId, boolean isMale, int age, String locale) {
        this.userId = userId;
        this.isMale = isMale;
        this.age = age;
        this.locale = locale;

        osVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
        bundleId = context.getPackageName();

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        imei = manager.getDeviceId();

        // Chooses the requested icon size from screen density: a densityDpi of 320 gives 150x150,
        // 160 gives 100x100, and 120 or less gives 50x50, because each test is a strict
        // greater-than.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics.densityDpi > 240) {
            iconSize = "150x150";
        } else if (metrics.densityDpi > 120) {
            iconSize = "100x100";
        } else {
            iconSize = "50x50";
        }
    }
}
