/*
 * Serves a stream's fans rating in two parts: it asks the server data source for rating pages and
 * keeps everything else in the local data source. The local side holds rating lists, the has-more
 * flag, request state, donor marks and the update-all-periods signal, keyed by stream id and
 * period. Fetching and storing are separate, because this class does not write the server result
 * anywhere. A caller passes the result to storeRating and then reads it back through getRatingFlow
 * or getRatingList.
 */
package drug.vokrug.video.data

import drug.vokrug.RequestResult
import drug.vokrug.video.data.local.StreamFansLocalDataSource
import drug.vokrug.video.data.server.StreamFansRatingRequestResult
import drug.vokrug.video.data.server.VideoStreamServerDataSource
import drug.vokrug.video.domain.IVideoStreamFansRatingRepository
import drug.vokrug.videostreams.BestStreamGift
import drug.vokrug.videostreams.FanRating
import drug.vokrug.videostreams.FansPeriodType
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class VideoStreamFansRatingRepositoryImpl @Inject constructor(
        private val serverDataSource: VideoStreamServerDataSource,
        private val localDataSource: StreamFansLocalDataSource) :
        IVideoStreamFansRatingRepository {

    /**
     * Returns the server Maybe unchanged: nothing here caches the result, and an empty Maybe
     * passes straight through to the caller.
     */
    override fun requestFansRating(streamId: Long, limit: Long, offset: Long, period: FansPeriodType): Maybe<StreamFansRatingRequestResult> =
            serverDataSource.requestFansRating(streamId, limit, offset, period)

    /**
     * Both values go under the same stream id and period, so one call records a loaded page
     * together with whether another page exists.
     */
    override fun storeRating(streamId: Long, periodType: FansPeriodType, rating: List<FanRating>, hasMore: Boolean) {
        localDataSource.storeRating(streamId, periodType, rating)
        localDataSource.storeHasMoreState(streamId, periodType, hasMore)
    }

    override fun getRatingFlow(streamId: Long, periodType: FansPeriodType, default: List<FanRating>): Flowable<List<FanRating>> =
            localDataSource.getRatingFlow(streamId, periodType, default)

    /**
     * The synchronous counterpart of getRatingFlow, for callers that need the current list once
     * rather than a stream of updates.
     */
    override fun getRatingList(streamId: Long, periodType: FansPeriodType): List<FanRating> =
            localDataSource.getRatingList(streamId, periodType)

    override fun getHasMore(streamId: Long, periodType: FansPeriodType): Flowable<Boolean> =
            localDataSource.getHasMore(streamId, periodType)

    override fun storeRequestState(streamId: Long, periodType: FansPeriodType, requestResult: RequestResult) {
        localDataSource.storeRequestState(streamId, periodType, requestResult)
    }

    override fun getRequestState(streamId: Long, periodType: FansPeriodType, default: RequestResult): Flowable<RequestResult> =
            localDataSource.getRequestState(streamId, periodType, default)

    override fun storeBestGift(streamId: Long, gift: BestStreamGift) {}

    override fun storeStreamCurrentUserDonatorOf(streamId: Long) {
        localDataSource.storeStreamCurrentUserDonatorOf(streamId)
    }

    override fun isCurrentUserDonator(streamId: Long): Boolean {
        return localDataSource.isCurrentUserDonator(streamId)
    }

    /**
     * Returns the local source's needUpdateFansForAllPeriods object itself, the same one
     * setNeedUpdateFansForAllPeriods pushes into with onNext, so subscribers here see each value
     * set there.
     */
    override fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean> = localDataSource.needUpdateFansForAllPeriods

    override fun setNeedUpdateFansForAllPeriods(isNeed: Boolean) {
        localDataSource.needUpdateFansForAllPeriods.onNext(isNeed)
    }
}
