/*
 * Forwards reward requests to the withdrawal server source and holds a reward status stream that
 * is fed only by setRewardStatus, not by requestReward.
 */
package drug.vokrug.video.data

import drug.vokrug.video.data.server.StreamRewardRequestResult
import drug.vokrug.videostreams.RewardStatus
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class StreamRatingRepository @Inject constructor(
        private val serverDataSource: StreamerWithdrawalServerDataSource
) {

    /**
     * Replays the latest status to new subscribers and emits nothing until the first
     * setRewardStatus call.
     */
    private val rewardStatusProcessor = BehaviorProcessor.create<RewardStatus>()

    fun requestReward(): Maybe<StreamRewardRequestResult> = serverDataSource.requestReward()

    fun setRewardStatus(status: RewardStatus) {
        rewardStatusProcessor.onNext(status)
    }

    fun getRewardStatusFlow(): Flowable<RewardStatus> = rewardStatusProcessor
}
