/*
 * Keeps fan ratings, has-more flags and request results in memory, one BehaviorProcessor per pair
 * of stream id and period type, so callers can store values and observe the latest one. Stores and
 * reads of these maps go through putOn and getAsFlowableOn on one single-thread scheduler, so a
 * store takes effect asynchronously. A reader that subscribes first gets the processor created for
 * it and sees the value when it arrives. The set of streams the current user donated to is a plain
 * list that is used on the caller's thread.
 */
package drug.vokrug.video.data.local

import drug.vokrug.RequestResult
import drug.vokrug.storeToComposite
import drug.vokrug.videostreams.FanRating
import drug.vokrug.videostreams.FansPeriodType

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

import javax.inject.Inject

class StreamFansLocalDataSource @Inject constructor() {

    /**
     * Collects the subscriptions made by storeRating; the other store methods do not keep theirs.
     */
    private val storeRequests = CompositeDisposable()
    /**
     * Each processor replays its latest value to new subscribers of that key.
     */
    private val requestStatus: MutableMap<Pair<Long, FansPeriodType>, BehaviorProcessor<RequestResult>> = mutableMapOf()
    private val hasMoreStatus: MutableMap<Pair<Long, FansPeriodType>, BehaviorProcessor<Boolean>> = mutableMapOf()
    /**
     * A ConcurrentHashMap, because getRatingList reads it directly on the caller's thread, outside
     * the scheduler.
     */
    private val fansRating: MutableMap<Pair<Long, FansPeriodType>, BehaviorProcessor<List<FanRating>>> = ConcurrentHashMap()
    /**
     * Accessed on the caller's thread, not on the scheduler.
     */
    private val streamIdsCurrentUserDonatorOf = mutableListOf<Long>()
    /**
     * A single thread runs all queued map work in submission order.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Starts as false and is not changed within this class.
     */
    val needUpdateFansForAllPeriods = BehaviorProcessor.createDefault(false)

    /**
     * let only passes the list through; the store itself is queued on the scheduler.
     */
    fun storeRating(streamId: Long, periodType: FansPeriodType, rating: List<FanRating>) {
        rating.let {
            fansRating.putOn(Pair(streamId, periodType), it, scheduler)
                .storeToComposite(storeRequests)
        }
    }

    /**
     * The default is pushed only when the processor has no value yet, so a rating stored earlier
     * takes precedence.
     */
    fun getRatingFlow(
        streamId: Long,
        periodType: FansPeriodType,
        default: List<FanRating>
    ): Flowable<List<FanRating>> =
        fansRating.getAsFlowableOn(Pair(streamId, periodType), scheduler, default)

    /**
     * This synchronous snapshot gives an empty list when nothing is stored yet, including when a
     * queued store has not run.
     */
    fun getRatingList(streamId: Long, periodType: FansPeriodType): List<FanRating> =
        fansRating[Pair(streamId, periodType)]?.value ?: emptyList()

    fun storeHasMoreState(streamId: Long, periodType: FansPeriodType, hasMore: Boolean) {
        hasMoreStatus.putOn(Pair(streamId, periodType), hasMore, scheduler)
    }

    /**
     * There is no default, so the flowable stays silent until a has-more flag has been stored for
     * this key.
     */
    fun getHasMore(streamId: Long, periodType: FansPeriodType) =
        hasMoreStatus.getAsFlowableOn(Pair(streamId, periodType), scheduler)

    fun storeRequestState(streamId: Long, periodType: FansPeriodType, requestResult: RequestResult) {
        requestStatus.putOn(Pair(streamId, periodType), requestResult, scheduler)
    }

    fun getRequestState(streamId: Long, periodType: FansPeriodType, default: RequestResult) =
        requestStatus.getAsFlowableOn(Pair(streamId, periodType), scheduler, default)

    /**
     * Being a list, it accepts duplicates; contains still answers true.
     */
    fun storeStreamCurrentUserDonatorOf(streamId: Long) = streamIdsCurrentUserDonatorOf.add(streamId)

    fun isCurrentUserDonator(streamId: Long) = streamIdsCurrentUserDonatorOf.contains(streamId)

    // Map access is confined to the single-thread scheduler
    private fun <T> MutableMap<Pair<Long, FansPeriodType>, BehaviorProcessor<T>>.putOn(key: Pair<Long, FansPeriodType>, value: T, scheduler: Scheduler): Disposable =
        Flowable.just(this)
            .subscribeOn(scheduler)
            .subscribe { map ->
                map.getOrPut(key) { BehaviorProcessor.create() }.onNext(value)
            }

    /**
     * flatMap subscribes the caller to the processor itself, so the result stays open and emits
     * every later value stored for the key.
     */
    private fun <T> MutableMap<Pair<Long, FansPeriodType>, BehaviorProcessor<T>>.getAsFlowableOn(
        key: Pair<Long, FansPeriodType>,
        schedulers: Scheduler,
        initValue: T? = null
    ): Flowable<T> =
        Flowable.just(this)
            .subscribeOn(schedulers)
            .flatMap { map ->
                map.getOrPut(key) { BehaviorProcessor.create() }.apply {
                    // Example: storing A and then requesting with default B emits A. Requesting
                    // first emits B, and then A once the store runs.
                    if (!hasValue() && initValue != null) {
                        onNext(initValue)
                    }
                }
            }
}
