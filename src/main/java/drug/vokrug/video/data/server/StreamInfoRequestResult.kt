/*
 * Holds the result of a stream-info request; the streamers list and StreamInfo stay null unless
 * given, so readers must null-check them.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.user.User
import drug.vokrug.videostreams.StreamInfo

data class StreamInfoRequestResult(
    val requestResult: RequestResult,
    val streamersList: List<User>? = null,
    val streamInfo: StreamInfo? = null
)
