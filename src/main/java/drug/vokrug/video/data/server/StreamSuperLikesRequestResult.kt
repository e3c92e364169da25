/*
 * Holds one page of super-likes as user and number pairs, with paging flags and a status that
 * defaults to SUCCESS.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.user.User

data class StreamSuperLikesRequestResult(
    val complete: Boolean,
    val hasMore: Boolean,
    val list: List<Pair<User, Long>>,
    val requestResult: RequestResult = RequestResult.SUCCESS,
)
