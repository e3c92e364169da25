/*
 * Forwards each RTC event it is invoked with to the activity's onRtcEvent.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.RtcEventTypes

class RtcEventHandler(private val activity: StreamViewerActivity): (RtcEventTypes) -> Unit{
    override fun invoke(event: RtcEventTypes) {
        activity.onRtcEvent(event)
    }
}
