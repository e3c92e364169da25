/*
 * Holds the result of a reward request; status is null unless given.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.videostreams.RewardStatus

data class StreamRewardRequestResult(val requestResult: RequestResult, val status: RewardStatus? = null)
