/*
 * Holds one page of a gift-list request, where each triple holds a User and two Long values and
 * requestResult defaults to SUCCESS.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.user.User

data class StreamGiftsRequestResult(
    val complete: Boolean,
    val hasMore: Boolean,
    val list: List<Triple<User, Long, Long>>,
    val requestResult: RequestResult = RequestResult.SUCCESS
)
