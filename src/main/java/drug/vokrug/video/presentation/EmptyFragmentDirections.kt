/*
 * Exposes the streaming navigation graph's global actions under this fragment's name. Each
 * companion function passes its arguments unchanged to the matching
 * StreamingNavigationGraphDirections factory and returns the NavDirections that factory builds, so
 * callers never refer to the graph class directly.
 */
package drug.vokrug.video.presentation

import androidx.navigation.NavDirections

import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.presentation.chat.StreamComment
import drug.vokrug.videostreams.StreamAvailableGift

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class EmptyFragmentDirections private constructor() {

    companion object {

        fun showUser(userId: Long, streamHosterId: Long, streamId: Long): NavDirections {
            return StreamingNavigationGraphDirections.showUser(userId, streamHosterId, streamId)
        }

        fun showFansList(streamId: Long, forStreamer: Boolean): NavDirections {
            return StreamingNavigationGraphDirections.showFansList(streamId, forStreamer)
        }

        /**
         * statSource is passed through as is, so each caller picks the statistics label for its
         * own entry point.
         */
        fun sendGift(streamId: Long, userId: Long, gift: StreamAvailableGift, statSource: String): NavDirections {
            return StreamingNavigationGraphDirections.sendGift(streamId, userId, gift, statSource)
        }

        fun showFansForStreamer(streamId: Long): NavDirections {
            return StreamingNavigationGraphDirections.showFansForStreamer(streamId)
        }

        fun goToShop(streamComment: StreamComment): NavDirections {
            return StreamingNavigationGraphDirections.goToShop(streamComment)
        }

        /**
         * This action and showStreamRules carry no arguments, so the graph's factory builds them
         * alone.
         */
        fun createStream(): NavDirections {
            return StreamingNavigationGraphDirections.createStream()
        }

        fun showStreamRules(): NavDirections {
            return StreamingNavigationGraphDirections.showStreamRules()
        }
    }
}
