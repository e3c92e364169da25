/*
 * Contract for stream rating and rewards: the score type, a reward request with a RewardStatus
 * stream, and withdrawal rate and balance streams.
 */
package drug.vokrug.videostreams

import io.reactivex.Flowable

interface IStreamRatingUseCases {
    fun getRatingScoreType(): RatingScore
    fun requestReward()
    fun getRewardStatus(): Flowable<RewardStatus>
    fun getWithdrawalRateFlow(streamerId: Long): Flowable<Long>
    fun getCurrentUserWithdrawalRatingFlow(): Flowable<Long>
    fun getCurrentUserWithdrawalBalance(): Flowable<Long>
}
