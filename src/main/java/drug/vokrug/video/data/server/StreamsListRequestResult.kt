/*
 * Bundles one streams list result: streams, auth entries, users and optional distance info.
 */
package drug.vokrug.video.data.server

import drug.vokrug.CompletableList
import drug.vokrug.RequestResult
import drug.vokrug.user.ExtendedUser
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamInfo

/**
 * Every field has a default, so StreamsListRequestResult() gives an empty list with no distance
 * info and a SUCCESS status.
 */
data class StreamsListRequestResult(
    val streamsList: CompletableList<StreamInfo> = CompletableList(),
    val authList: List<StreamAuth> = emptyList(),
    val users: List<ExtendedUser> = emptyList(),
    val distanceInfo: StreamListDistanceInfo? = null,
    val requestResult: RequestResult = RequestResult.SUCCESS
)
