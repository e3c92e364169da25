/*
 * Holds one page of a fan-rating request: the outcome, completion and more-pages flags, the rating
 * entries, an optional best gift and the users involved.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.user.User
import drug.vokrug.videostreams.BestStreamGift
import drug.vokrug.videostreams.FanRating

/**
 * Every field except requestResult defaults to an empty, unfinished page with no best gift, so
 * only the outcome has to be passed.
 */
data class StreamFansRatingRequestResult(
    val requestResult: RequestResult,
    val complete: Boolean = false,
    val hasMore: Boolean = false,
    val rating: List<FanRating> = emptyList(),
    val bestGift: BestStreamGift? = null,
    val users: List<User> = emptyList()
)
