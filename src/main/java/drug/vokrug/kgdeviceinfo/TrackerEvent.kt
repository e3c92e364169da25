/*
 * Lists the tracked events. Each one carries a type string that DeviceTrackerDataSourceImpl
 * appends to its preference key prefix.
 */
package drug.vokrug.kgdeviceinfo

enum class TrackerEvent(val type: String) {
    SEND_MESSAGE("firstMessage"),
    BROADCAST_MESSAGE("firstBroadcastMessage"),
    ON_REGISTRATION("cellRegistration"),
    ON_MANUAL_LOGIN("cellLogin"),
    USER_CHANGED_LOGIN("userChanged")
}
