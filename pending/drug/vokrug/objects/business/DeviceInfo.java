package drug.vokrug.objects.business;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import drug.vokrug.activity.RegistrationActivity;
import drug.vokrug.utils.Utils;

public class DeviceInfo {

    /**
     * Snapshots device identity and screen class. Takes a context that provides the telephony and
     * window services and the resources.
     */
    public static DeviceInfo collect(Context applicationContext) {
        DeviceInfo di = new DeviceInfo();
        di.setDeviceName(RegistrationActivity.getDeviceName(applicationContext));
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With an enabled adapter, its address with colons stripped is used. Otherwise the
        // telephony device id is used, or "" when either it or the service is missing, so this
        // path never stores null.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            di.setBluetoothAddress(Utils.stripColons(BluetoothAdapter.getDefaultAdapter().getAddress()));
        } else {
            // If bluetooth is disabled, i.e. we can't obtain an address,
            // simply use the telephony device id.
            TelephonyManager tm = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
            String address = tm == null ? "" : tm.getDeviceId();
            di.setBluetoothAddress(address == null ? "" : address);
        }

        // collect system information:
        StringBuilder userAgent = new StringBuilder();
        // Format is "sdk.<release> <manufacturer> <device>", for example "sdk.4.1.2 maker model".
        userAgent.append("sdk.").append(Build.VERSION.RELEASE).append(" ");
        userAgent.append(Build.MANUFACTURER).append(" ").append(Build.DEVICE);
        di.setUserAgent(userAgent.toString());

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Densities not listed map to HDPI, the same as DENSITY_HIGH, so HDPI alone does not tell
        // them apart.
        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                di.setScreenDensity(DeviceInfo$ScreenDensity.LDPI);
                break;

            case DisplayMetrics.DENSITY_HIGH:
                di.setScreenDensity(DeviceInfo$ScreenDensity.HDPI);
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                di.setScreenDensity(DeviceInfo$ScreenDensity.XHDPI);
                break;

            case DisplayMetrics.DENSITY_TV:
                di.setScreenDensity(DeviceInfo$ScreenDensity.TVDPI);
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                di.setScreenDensity(DeviceInfo$ScreenDensity.MDPI);
                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                di.setScreenDensity(DeviceInfo$ScreenDensity.XXHDPI);
                break;

            default:
                // all other densities
                di.setScreenDensity(DeviceInfo$ScreenDensity.HDPI);
        }

        Configuration config = applicationContext.getResources().getConfiguration();
        // The mask keeps only the size bits. Extra-large and undefined sizes report UNKNOWN.
        switch (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                di.setScreenSize(DeviceInfo$ScreenSize.SMALL);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                di.setScreenSize(DeviceInfo$ScreenSize.NORMAL);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                di.setScreenSize(DeviceInfo$ScreenSize.LARGE);
                break;
            default:
                di.setScreenSize(DeviceInfo$ScreenSize.UNKNOWN);
        }
        return di;
    }

    private String bluetoothAddress;
    private String userAgent;
    private String deviceName;
    private DeviceInfo$ScreenDensity screenDensity;
    private DeviceInfo$ScreenSize screenSize;

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public DeviceInfo$ScreenDensity getScreenDensity() {
        return screenDensity;
    }

    public void setScreenDensity(DeviceInfo$ScreenDensity screenDensity) {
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

    /**
     * There is no getter for the screen size; it appears only in toString.
     */
    public void setScreenSize(DeviceInfo$ScreenSize size) {
        this.screenSize = size;
    }
}
