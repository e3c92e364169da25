/*
 * Contract with two entry points that start device tracking for a TrackerEvent.
 */
package drug.vokrug.kgdeviceinfo

interface IDeviceTrackerUseCases {
    fun startTrackOnce(event: TrackerEvent)
    fun startTrack(event: TrackerEvent)
}
