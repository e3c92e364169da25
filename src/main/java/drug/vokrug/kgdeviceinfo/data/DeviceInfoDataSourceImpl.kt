/*
 * Reads device state for tracking: whether the device is plugged in, battery level, music volume
 * and the app's signing signatures. Battery data comes from the sticky ACTION_BATTERY_CHANGED
 * broadcast. Registering a null receiver returns the last such broadcast without subscribing to
 * new ones. A null result means the value could not be read.
 */
package drug.vokrug.kgdeviceinfo.data

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource
import javax.inject.Inject

class DeviceInfoDataSourceImpl @Inject constructor(private val context: Context) : IDeviceInfoDataSource {

    companion object {
        /**
         * Default that getIntExtra returns when an extra is missing. It is used for plug state,
         * level and scale alike.
         */
        const val UNKNOWN_CONNECTION_TYPE = -1
    }

    override fun isConnected(): Boolean? {
        val batteryStatusIntent = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        ) ?: return null

        val status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, UNKNOWN_CONNECTION_TYPE)
        // Wireless charging is counted only from API 17, where BATTERY_PLUGGED_WIRELESS exists. An
        // unplugged or missing value matches no comparison and yields false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            status == BatteryManager.BATTERY_PLUGGED_AC
                || status == BatteryManager.BATTERY_PLUGGED_USB
                || status == BatteryManager.BATTERY_PLUGGED_WIRELESS
        } else {
            status == BatteryManager.BATTERY_PLUGGED_AC
                || status == BatteryManager.BATTERY_PLUGGED_USB
        }
    }

    override fun getBatteryLevel(): Float? {
        val batteryStatusIntent = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

        return batteryStatusIntent?.let {
            val level: Int = it.getIntExtra(BatteryManager.EXTRA_LEVEL, UNKNOWN_CONNECTION_TYPE)
            val scale: Int = it.getIntExtra(BatteryManager.EXTRA_SCALE, UNKNOWN_CONNECTION_TYPE)

            // Dividing level by scale gives a fraction, not a percent: a level of 50 with a scale
            // of 100 gives 0.5.
            level.toFloat() / scale.toFloat()
        }
    }

    override fun getVolume(): Int? {
        // Returns null if the service is not an AudioManager. The volume is the raw music stream
        // index, not a fraction of the maximum.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)

        return volume
    }

    override fun getSignature(): String {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        // Each signature becomes its hex character string, and the strings are joined with the
        // default ", " separator.
        return info.signatures.joinToString {
            it.toCharsString()
        }
    }
}
