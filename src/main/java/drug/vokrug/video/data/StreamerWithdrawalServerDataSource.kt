/*
 * Sends the reward request command to the server and turns its reply or failure into a
 * StreamRewardRequestResult, so the returned Maybe reports errors as values instead of failing.
 */
package drug.vokrug.video.data

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.RequestResult
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.video.data.server.StreamRewardRequestResult
import drug.vokrug.videostreams.RewardStatus
import io.reactivex.Maybe
import javax.inject.Inject

class StreamerWithdrawalServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) {

    companion object {
        private const val COMMAND_REQUEST_REWARD = 334
    }

    fun requestReward(): Maybe<StreamRewardRequestResult> =
            serverDataSource.request(COMMAND_REQUEST_REWARD).map {
                val iterator = it.iterator()
                if (iterator.hasNext()) {
                    // Only the first reply element is read; a value that is not a Long throws
                    // ClassCastException, which onErrorReturn maps to ERROR.
                    val code = iterator.next() as Long
                    // Matches the code against each RewardStatus type; an empty reply or an
                    // unknown code falls through to ERROR.
                    val rewardStatus = RewardStatus.values().find { status -> status.type == code }
                    if (rewardStatus != null) {
                        return@map StreamRewardRequestResult(RequestResult.SUCCESS, rewardStatus)
                    }
                }
                return@map StreamRewardRequestResult(RequestResult.ERROR)
            }.onErrorReturn {
                // Timeouts are kept apart from every other failure.
                val resultCode = when(it) {
                    is DgvgCommandTimeoutException -> RequestResult.TIMEOUT
                    else -> RequestResult.ERROR
                }
                return@onErrorReturn StreamRewardRequestResult(resultCode)
            }
}
