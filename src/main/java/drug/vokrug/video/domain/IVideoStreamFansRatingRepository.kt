/*
 * Declares storage and server access for stream fan ratings, each keyed by stream and
 * FansPeriodType. requestFansRating fetches one page as a Maybe, which may complete with no
 * result. The store calls and setNeedUpdateFansForAllPeriods are the write side. getRatingList and
 * isCurrentUserDonator read synchronously, and the Flowable getters let callers observe changes.
 */
package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.video.data.server.StreamFansRatingRequestResult
import drug.vokrug.videostreams.BestStreamGift
import drug.vokrug.videostreams.FanRating
import drug.vokrug.videostreams.FansPeriodType

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IVideoStreamFansRatingRepository {
    fun getHasMore(streamId: Long, fanPeriodType: FansPeriodType): Flowable<Boolean>
    /**
     * Pages with limit and offset: for example, limit 20 with offset 40 asks for the third page of
     * twenty entries.
     */
    fun requestFansRating(streamId: Long, limit: Long, offset: Long, fanPeriodType: FansPeriodType): Maybe<StreamFansRatingRequestResult>
    fun getRatingList(streamId: Long, fanPeriodType: FansPeriodType): List<FanRating>
    /**
     * Unlike getRatingList, it also takes the caller's currentRating list alongside the stream and
     * period key.
     */
    fun getRatingFlow(streamId: Long, fanPeriodType: FansPeriodType, currentRating: List<FanRating>): Flowable<List<FanRating>>
    fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean>
    fun getRequestState(streamId: Long, fanPeriod: FansPeriodType, appendOnly: RequestResult): Flowable<RequestResult>
    fun storeBestGift(streamId: Long, gift: BestStreamGift)
    fun storeStreamCurrentUserDonatorOf(streamId: Long)
    fun isCurrentUserDonator(streamId: Long): Boolean
    fun storeRating(streamId: Long, fanPeriodType: FansPeriodType, fans: List<FanRating>, hasMore: Boolean)
    fun storeRequestState(streamId: Long, fanPeriodType: FansPeriodType, appendOnly: RequestResult)
    fun setNeedUpdateFansForAllPeriods(newValue: Boolean)
}
