/*
 * Loads a stream's fan rating in pages for each period and exposes the stored rating, paging flag
 * and request state as flows. loadDonators takes the first cached rating list, works out offset
 * and count within a cap of 50 entries for DAY and NOW or 100 for MONTH, and asks the repository
 * for that page. On success, handleSuccessDonatorsLoading shares the users, flags the current user
 * as a donator if they appear, and merges the new entries into the stored rating. Each load
 * subscription goes into one CompositeDisposable, which destroy disposes.
 */
package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.server.StreamFansRatingRequestResult
import drug.vokrug.videostreams.FanRating
import drug.vokrug.videostreams.FansPeriodType

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@UserScope
class StreamFansUseCasesImpl @Inject constructor(
    private val repository: IVideoStreamFansRatingRepository,
    configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases
) : IStreamFansUseCases,
    IDestroyable {

    private val requests = CompositeDisposable()

    /**
     * Read once at construction, so a later config change does not alter the page size of this
     * instance.
     */
    private val chunkSize: Long = configUseCases.getInt(Config.LIST_CHUNK_KEY).toLong()

    companion object {
        private const val FANS_FOR_DAY_COUNT_LIMIT = 50L
        private const val FANS_FOR_MONTH_COUNT_LIMIT = 100L
    }

    /**
     * Captured once at construction and compared against donator ids in every successful response.
     */
    private val currentUserId = userUseCases.getCurrentUserId()

    override fun loadDonators(streamId: Long, update: Boolean, period: FansPeriodType) {
        repository.getRatingFlow(streamId, period, listOf())
            .subscribeOn(Schedulers.io())
            .firstElement()
            .flatMap { list ->
                val filteredList = list.filter { it.period == period }
                // A refresh restarts from the top; otherwise the next page starts right after the
                // entries already cached for this period.
                val offset = if (update) 0L else filteredList.size.toLong()
                val loadingCount = when (period) {
                    FansPeriodType.DAY, FansPeriodType.NOW -> {
                        // A refresh reloads the whole capped list in one request rather than one
                        // chunk.
                        if (update) {
                            FANS_FOR_DAY_COUNT_LIMIT
                        } else {
                            // A full chunk would pass the cap, so only the remainder is asked for:
                            // with chunkSize 20 and 40 cached entries, 60 > 50, so 10 are loaded.
                            if (filteredList.size + chunkSize > FANS_FOR_DAY_COUNT_LIMIT) {
                                FANS_FOR_DAY_COUNT_LIMIT - filteredList.size
                            } else {
                                chunkSize
                            }
                        }
                    }
                    FansPeriodType.MONTH -> {
                        if (update) {
                            FANS_FOR_MONTH_COUNT_LIMIT
                        } else {
                            if (filteredList.size + chunkSize > FANS_FOR_MONTH_COUNT_LIMIT) {
                                FANS_FOR_MONTH_COUNT_LIMIT - filteredList.size
                            } else {
                                chunkSize
                            }
                        }
                    }
                }
                repository.requestFansRating(
                    streamId,
                    loadingCount,
                    offset,
                    period
                )
            }
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { result ->
                if (result.requestResult == RequestResult.SUCCESS) {
                    handleSuccessDonatorsLoading(streamId, result, period)
                }
                // The state is stored for any delivered result, so observers also see failures; an
                // error thrown in the chain completes it without storing a state.
                repository.storeRequestState(streamId, period, result.requestResult)
            }
            .storeToComposite(requests)
    }

    private fun handleSuccessDonatorsLoading(streamId: Long, answer: StreamFansRatingRequestResult, period: FansPeriodType) {
        val donatorIds = answer.users.map { user -> user.userId }
        // The donator flag is only written when the current user is in this response and not
        // already flagged, so repeat pages do not store it again.
        if (currentUserId in donatorIds && !isCurrentUserDonator(streamId)) {
            repository.storeStreamCurrentUserDonatorOf(streamId)
        }
        userUseCases.setSharedUsersFromUsers(answer.users)
        repository.storeRating(streamId, period, mergeRatings(answer.rating, repository.getRatingList(streamId, period)), answer.hasMore)
    }

    /**
     * Entries from the response replace stored ones with the same userId, then all are sorted by
     * diamonds, then coins, descending: old [A 5, B 3] with new [B 7] gives [B 7, A 5].
     */
    private fun mergeRatings(newRating: List<FanRating>, existingRating: List<FanRating>): List<FanRating> {
        val newRatingIds = newRating.map { it.userId }
        val oldRating = existingRating.filter { it.userId !in newRatingIds }
        return (newRating + oldRating)
            .sortedWith(compareByDescending<FanRating> { it.diamonds }.thenByDescending { it.coins })
    }

    /**
     * Only the NOW period's request state is reported here, with IN_PROGRESS as the default.
     */
    override fun getDonatorsLoadingState(streamId: Long): Flowable<RequestResult> =
        repository.getRequestState(streamId, FansPeriodType.NOW, RequestResult.IN_PROGRESS)

    override fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean> {
        return repository.getNeedUpdateFansForAllPeriods()
    }

    override fun setNeedUpdateFansForAllPeriods(isNeed: Boolean) {
        repository.setNeedUpdateFansForAllPeriods(isNeed)
    }

    override fun hasMore(streamId: Long, period: FansPeriodType) =
        repository.getHasMore(streamId, period)

    /**
     * The list is cut to the same per-period caps that loadDonators keeps to.
     */
    override fun getDonatorsList(streamId: Long, period: FansPeriodType): Flowable<List<FanRating>> =
        repository.getRatingFlow(streamId, period, listOf())
            .map { list ->
                list.filter { it.period == period }
                    .take(if (period == FansPeriodType.MONTH) FANS_FOR_MONTH_COUNT_LIMIT.toInt() else FANS_FOR_DAY_COUNT_LIMIT.toInt())
            }

    /**
     * Disposing the composite stops any load still in flight.
     */
    override fun destroy() {
        requests.dispose()
    }

    override fun isCurrentUserDonator(streamId: Long) =
        repository.isCurrentUserDonator(streamId)
}
