/*
 * Combines device info and tracker preferences behind one repository interface, with most methods
 * forwarding directly to one data source. It holds no state of its own, so every value is read
 * fresh from preferences or the device.
 */
package drug.vokrug.kgdeviceinfo.data

import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerRepository
import javax.inject.Inject

class DeviceTrackerRepositoryImpl @Inject constructor(
    private val deviceInfoDataSource: IDeviceInfoDataSource,
    private val preferencesDataSource: IDeviceTrackerDataSource
) : IDeviceTrackerRepository {

    override fun setOnEventInfoSent(event: TrackerEvent, isSent: Boolean) {
        preferencesDataSource.putEvent(event, isSent)
    }

    override fun isOnEventInfoSent(event: TrackerEvent) = preferencesDataSource.getEventTracked(event)

    override fun getSignature() = deviceInfoDataSource.getSignature()

    override fun getVolume() = deviceInfoDataSource.getVolume()

    /**
     * Maps to isConnected, which reports whether the device is plugged in. The result can be null
     * when no battery broadcast is available.
     */
    override fun isCharging() = deviceInfoDataSource.isConnected()

    override fun getBatteryLevel() = deviceInfoDataSource.getBatteryLevel()

    override fun dropEventCounter() {
        // Writes false for every enum constant, so any constant added to TrackerEvent is reset as
        // well. The keys remain in preferences rather than being removed.
        TrackerEvent.values().forEach {
            preferencesDataSource.putEvent(it, false)
        }
    }

    override fun getLastUserId() = preferencesDataSource.getUserId()

    override fun setLastUserId(currentUserId: Long) {
        preferencesDataSource.putUserId(currentUserId)
    }
}
