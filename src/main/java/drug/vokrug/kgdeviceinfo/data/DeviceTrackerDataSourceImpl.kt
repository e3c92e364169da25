/*
 * Stores tracker state in preferences: a sent flag for each event, and the last user id. All keys
 * start with TRACKER_PREFIX. Event keys append TrackerEvent.type, so ON_REGISTRATION is kept under
 * tracker.v2.cellRegistration, and the user id under tracker.v2.userId.
 */
package drug.vokrug.kgdeviceinfo.data

import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource
import drug.vokrug.prefs.data.IPreferenceDataSource
import javax.inject.Inject

class DeviceTrackerDataSourceImpl @Inject constructor(
    private val preferencesDataSource: IPreferenceDataSource
) : IDeviceTrackerDataSource {

    companion object {
        const val TRACKER_PREFIX = "tracker.v2."
        const val USER_ID = "userId"
    }

    override fun putUserId(userId: Long) {
        preferencesDataSource.put(getUserIdKey(), userId)
    }

    override fun getUserId(): Long {
        // Returns 0 when no user id has been stored.
        return preferencesDataSource.get<Long>(getUserIdKey(), 0L)
    }

    override fun putEvent(event: TrackerEvent, value: Boolean) {
        preferencesDataSource.putBoolean(getEventKey(event), value)
    }

    override fun getEventTracked(event: TrackerEvent): Boolean {
        // An event that was never written reads as not tracked.
        return preferencesDataSource.getBoolean(getEventKey(event), false)
    }

    private fun getEventKey(event: TrackerEvent) = TRACKER_PREFIX + event.type

    private fun getUserIdKey() = TRACKER_PREFIX + USER_ID
}
