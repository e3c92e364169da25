/*
 * Gathers facts about the phone for the rest of the app: device name, network operator code, a
 * Bluetooth or telephony identifier, a user-agent string, and screen density and size classes.
 * update reads them from the system services and configuration of the given context, and it can be
 * called again to refresh them; the constructor and collect just run it once. The getters then
 * serve the IDeviceInfoUseCases interface. MCC and MNC are split out of the stored operator code,
 * while OS version, model and language are read live on each call.
 */
package drug.vokrug.objects.business;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import drug.vokrug.ScreenDensity;
import drug.vokrug.receivers.MarketReferralReceiver;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.utils.Utils;

import java.util.Locale;

public class DeviceInfo implements IDeviceInfoUseCases {

    /**
     * Same as calling the constructor, which runs update once.
     */
    public static DeviceInfo collect(Context applicationContext) {
        return new DeviceInfo(applicationContext);
    }

    public DeviceInfo(Context context) {
        update(context);
    }

    @Override
    public void update(Context applicationContext) {
        DeviceInfo di = this;
        // Keeps the application context rather than the passed one, for getMarketRefId to use
        // later.
        context = applicationContext.getApplicationContext();
        String name = Settings.Global.getString(applicationContext.getContentResolver(), Settings.Global.DEVICE_NAME);
        // Without a user-set device name in global settings, the name is the manufacturer and
        // model joined by a space.
        di.setDeviceName(name == null ? Build.MANUFACTURER + " " + Build.MODEL : name);
        TelephonyManager telephony = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Never left null: a missing telephony service or operator gives "", which hasOperatorCode
        // relies on.
        operatorCode = telephony == null || telephony.getNetworkOperator() == null ? "" : telephony.getNetworkOperator();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter address, with colons removed, is used only when the adapter exists and is
        // turned on.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            di.setBluetoothAddress(Utils.stripColons(BluetoothAdapter.getDefaultAdapter().getAddress()));
        } else {
            // If bluetooth is disabled, i.e. we can't obtain an address,
            // simply use the telephony device id.
            TelephonyManager tm = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
            String address = tm == null ? "" : tm.getDeviceId();
            // A null device id is stored as "".
            di.setBluetoothAddress(address == null ? "" : address);
        }

        // collect system information:
        StringBuilder userAgent = new StringBuilder();
        // Built as "sdk." + OS release + space + manufacturer + space + device.
        userAgent.append("sdk.").append(Build.VERSION.RELEASE).append(" ");
        userAgent.append(Build.MANUFACTURER).append(" ").append(Build.DEVICE);
        di.setUserAgent(userAgent.toString());

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Maps the standard dpi constants to ScreenDensity buckets. Any value not listed here,
        // such as 420 dpi, is reported as HDPI.
        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                di.setScreenDensity(ScreenDensity.LDPI);
                break;

            case DisplayMetrics.DENSITY_HIGH:
                di.setScreenDensity(ScreenDensity.HDPI);
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                di.setScreenDensity(ScreenDensity.XHDPI);
                break;

            case DisplayMetrics.DENSITY_TV:
                di.setScreenDensity(ScreenDensity.TVDPI);
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                di.setScreenDensity(ScreenDensity.MDPI);
                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                di.setScreenDensity(ScreenDensity.XXHDPI);
                break;

            default:
                // all other densities
                di.setScreenDensity(ScreenDensity.HDPI);
        }

        Configuration config = applicationContext.getResources().getConfiguration();
        // Masks out the size bits of the screen layout; XLARGE and undefined sizes become UNKNOWN.
        switch (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                di.setScreenSize(ScreenSize.SMALL);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                di.setScreenSize(ScreenSize.NORMAL);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                di.setScreenSize(ScreenSize.LARGE);
                break;
            default:
                di.setScreenSize(ScreenSize.UNKNOWN);
        }
    }

    /**
     * Application context set by update. The constructor runs update at once, so it is null only
     * before that.
     */
    private Context context;
    /**
     * MCC followed by MNC of the registered network ("25001"), or "" when there is none.
     */
    private String operatorCode;

    private String bluetoothAddress;
    private String userAgent;
    private String deviceName;
    private ScreenDensity screenDensity;
    private ScreenSize screenSize;

    @Override
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getMcc() {
        // The first three characters: "25001" gives "250".
        return hasOperatorCode() ? operatorCode.substring(0, 3) : "";
    }

    @Override
    public String getMnc() {
        // Everything after the first three characters: "25001" gives "01".
        return hasOperatorCode() ? operatorCode.substring(3) : "";
    }

    @Override
    public String getDefaultLanguage() {
        // Read from the default locale on each call, not captured by update.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public Long getMarketRefId() {
        // Reads the stored market referral id through the application context kept by update.
        return MarketReferralReceiver.getFromId(context);
    }

    @Override
    public boolean hasOperatorCode() {
        // Needs more than three characters, so there is at least one MNC digit. A bare "250" or ""
        // counts as none, and getMcc and getMnc then both return "".
        return operatorCode.length() > 3;
    }

    @Override
    public String getOperatorCode() {
        return operatorCode;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public ScreenDensity getScreenDensity() {
        return screenDensity;
    }

    public void setScreenDensity(ScreenDensity screenDensity) {
        this.screenDensity = screenDensity;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "bluetooth='" + bluetoothAddress + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", mDensity=" + screenDensity +
                ", size=" + screenSize +
                '}';
    }

    public void setScreenSize(ScreenSize size) {
        this.screenSize = size;
    }

    /**
     * Screen size class taken from the configuration's screen layout.
     */
    public enum ScreenSize {
        LARGE,
        NORMAL,
        SMALL,
        UNKNOWN
    }
}
