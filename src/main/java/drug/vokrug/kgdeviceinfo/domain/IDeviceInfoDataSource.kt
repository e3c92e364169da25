/*
 * Raw device readings where null means a value could not be read; getSignature may throw when the
 * package is not found.
 */
package drug.vokrug.kgdeviceinfo.domain

import android.content.pm.PackageManager

interface IDeviceInfoDataSource {
    fun isConnected(): Boolean?

    fun getVolume(): Int?

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignature(): String

    fun getBatteryLevel(): Float?
}
