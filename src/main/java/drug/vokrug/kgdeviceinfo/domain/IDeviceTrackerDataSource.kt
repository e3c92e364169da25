/*
 * Store for the last user id and one sent flag per tracker event.
 */
package drug.vokrug.kgdeviceinfo.domain

import drug.vokrug.kgdeviceinfo.TrackerEvent

interface IDeviceTrackerDataSource {
    fun getUserId(): Long
    fun putUserId(userId: Long)
    fun getEventTracked(event: TrackerEvent): Boolean
    fun putEvent(event: TrackerEvent, value: Boolean)
}
