/*
 * Declares the fans-rating use cases for a stream. loadDonators returns nothing, so callers see
 * its outcome only through the Flowable getters for the list, the loading state and hasMore. These
 * getters are keyed by stream, and all of them except the loading state are also keyed by
 * FansPeriodType.
 */
package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.videostreams.FanRating
import drug.vokrug.videostreams.FansPeriodType

import io.reactivex.Flowable

interface IStreamFansUseCases {
    fun loadDonators(streamId: Long, showProgress: Boolean, streamFanPeriodType: FansPeriodType)
    fun getDonatorsList(streamId: Long, streamFanPeriodType: FansPeriodType): Flowable<List<FanRating>>
    fun getDonatorsLoadingState(streamId: Long): Flowable<RequestResult>
    fun hasMore(streamId: Long, streamFanPeriodType: FansPeriodType): Flowable<Boolean>
    /**
     * This flag is global, keyed by neither stream nor period; setNeedUpdateFansForAllPeriods is
     * its setter.
     */
    fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean>
    fun setNeedUpdateFansForAllPeriods(isNeed: Boolean)
    fun isCurrentUserDonator(streamId: Long): Boolean
}
