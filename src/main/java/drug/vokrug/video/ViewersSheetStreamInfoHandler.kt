/*
 * Opens the viewers sheet when stream info arrives. It passes the activity's stream id, the first
 * streamer id from that info, and the last super-like and gift user ids fixed at construction.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.getFirstStreamerId

class ViewersSheetStreamInfoHandler(
    private val activity: StreamViewerActivity,
    private val lastSuperLikeUserId: Long,
    private val lastGiftUserId: Long
): (StreamInfo) -> Unit{
    override fun invoke(streamInfo: StreamInfo) {
        activity.videoStreamNavigator.showViewers(
            activity,
            activity.streamId,
            streamInfo.getFirstStreamerId(),
            lastSuperLikeUserId,
            lastGiftUserId
        )
    }
}
