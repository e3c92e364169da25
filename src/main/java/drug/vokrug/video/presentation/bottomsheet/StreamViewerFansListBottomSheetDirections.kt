/*
 * Lists the navigation actions reachable from the fans list sheet. Each one forwards its arguments
 * unchanged, in the same order, to the matching action of the streaming navigation graph and
 * returns that NavDirections for a NavController to navigate with. The private constructor means
 * only the companion functions are used.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.navigation.NavDirections
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.presentation.chat.StreamComment
import drug.vokrug.videostreams.StreamAvailableGift

class StreamViewerFansListBottomSheetDirections private constructor() {
    companion object {
        /**
         * All three parameters are Long, so swapped arguments still compile. Callers must keep the
         * order user, hoster, stream.
         */
        fun showUser(
            userId: Long,
            streamHosterId: Long,
            streamId: Long
        ): NavDirections =
                StreamingNavigationGraphDirections.showUser(userId, streamHosterId, streamId)
        fun showFansList(streamId: Long, forStreamer: Boolean): NavDirections =
                StreamingNavigationGraphDirections.showFansList(streamId, forStreamer)
        /**
         * streamId and userId are both Long, and their order here must match the graph action's
         * order.
         */
        fun sendGift(streamId: Long, userId: Long, gift: StreamAvailableGift, statSource: String): NavDirections =
                StreamingNavigationGraphDirections.sendGift(streamId, userId, gift, statSource)
        fun showFansForStreamer(streamId: Long): NavDirections =
                StreamingNavigationGraphDirections.showFansForStreamer(streamId)
        fun goToShop(streamComment: StreamComment): NavDirections =
                StreamingNavigationGraphDirections.goToShop(streamComment)
        fun createStream(): NavDirections =
                StreamingNavigationGraphDirections.createStream()
        fun showStreamRules(): NavDirections =
                StreamingNavigationGraphDirections.showStreamRules()
    }
}
