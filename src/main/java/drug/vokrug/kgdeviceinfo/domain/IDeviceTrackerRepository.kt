/*
 * Contract the tracker relies on: last user id and per-event sent flags, which dropEventCounter
 * clears. Null device readings are replaced by defaults in the tracker, and getSignature may throw
 * when the package is missing.
 */
package drug.vokrug.kgdeviceinfo.domain

import android.content.pm.PackageManager
import drug.vokrug.kgdeviceinfo.TrackerEvent

interface IDeviceTrackerRepository {

    fun getLastUserId(): Long

    fun setLastUserId(currentUserId: Long)

    fun isOnEventInfoSent(event: TrackerEvent): Boolean

    fun setOnEventInfoSent(event: TrackerEvent, isSent: Boolean)

    fun dropEventCounter()

    fun getVolume(): Int?

    fun isCharging(): Boolean?

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignature(): String

    fun getBatteryLevel(): Float?

}
