/*
 * Keeps an in-memory cache of broadcasts and their notices, each held in an Rx processor so that
 * callers can read the latest value or subscribe to changes. Broadcasts are keyed by place code
 * and notices by id. Each place's notice list stores only ids, which are resolved through the
 * notices array when lists are merged, pruned or paged. Network work is passed to
 * broadcastDataSource, and requestNotices builds its paging cursor from the cached state. New
 * reply ids are tracked per place but filtered through one shared set of shown ids.
 */
package drug.vokrug.broadcast.data

import android.util.LongSparseArray
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.domain.CreateNoticeAnswer
import drug.vokrug.broadcast.domain.CreateNoticeTemplateAnswer
import drug.vokrug.broadcast.domain.DeleteNoticePush
import drug.vokrug.broadcast.domain.IBroadcastRepository
import drug.vokrug.broadcast.domain.NewBroadcastsPush
import drug.vokrug.broadcast.domain.NewNoticePush
import drug.vokrug.broadcast.domain.RequestNoticesAnswer
import drug.vokrug.broadcast.domain.SubscribeToBroadcastAnswer
import drug.vokrug.content.ContentNotice
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class BroadcastRepository @Inject constructor(private val broadcastDataSource: IBroadcastDataSource) : IBroadcastRepository {
    companion object {
        /**
         * Page size sent with every requestNotices call.
         */
        const val LIMIT_NOTICES = 50L
    }

    private val broadcasts = hashMapOf<String, BehaviorProcessor<Broadcast>>()
    /**
     * The id lists in broadcastNotices point into this array, so a notice must be stored here
     * before its id can be resolved.
     */
    private val notices = LongSparseArray<BehaviorProcessor<ContentNotice>>()
    /**
     * Holds the place codes from the last updateBroadcasts call. The same processor survives
     * cleanUp, so its subscribers stay attached.
     */
    private var broadcastList: BehaviorProcessor<List<String>> = BehaviorProcessor.createDefault(emptyList())
    private val broadcastNotices = hashMapOf<String, BehaviorProcessor<List<Long>>>()
    private val broadcastNoticesHasMore = hashMapOf<String, BehaviorProcessor<Boolean>>()
    /**
     * A PublishProcessor replays nothing, so only subscribers present at emission time see a
     * refresh signal.
     */
    private val broadcastNoticesRefresh = hashMapOf<String, PublishProcessor<Boolean>>()
    private val newNoticeReplyIdProcessor = hashMapOf<String, BehaviorProcessor<Set<Long>>>()
    /**
     * Shared across all place codes and not cleared by cleanUp.
     */
    private val shownNoticeReplyIdSet = mutableSetOf<Long>()

    override fun getBroadcast(placeCode: String): Broadcast? = broadcasts[placeCode]?.value

    /**
     * For an unknown place this returns an empty flow that completes at once. It will not pick up
     * a broadcast cached later.
     */
    override fun getBroadcastFlow(placeCode: String): Flowable<Broadcast> = broadcasts[placeCode] ?: Flowable.empty<Broadcast>()

    override fun getBroadcasts(): List<String> = broadcastList.value.orEmpty()

    override val broadcastsFlow: Flowable<List<String>> get() = broadcastList

    /**
     * A null list is ignored. Otherwise the visible list is replaced, so places missing from the
     * argument drop out of it while their processors stay in the map.
     */
    override fun updateBroadcasts(broadcasts: List<Broadcast>?) {
        broadcasts?.let {
            broadcasts.forEach(::updateBroadcast)
            broadcastList.onNext(broadcasts.map { it.placeCode })
        }
    }

    /**
     * The first sighting creates a processor seeded with the broadcast, and later updates emit to
     * the existing subscribers.
     */
    override fun updateBroadcast(broadcast: Broadcast?) {
        if (broadcast != null) {
            if (broadcasts.containsKey(broadcast.placeCode)) {
                broadcasts[broadcast.placeCode]?.onNext(broadcast)
            } else {
                broadcasts[broadcast.placeCode] = BehaviorProcessor.createDefault(broadcast)
            }
        }
    }

    override fun getNotice(noticeId: Long): ContentNotice? = notices[noticeId]?.value

    override fun getNoticeFlow(noticeId: Long): Flowable<ContentNotice> {
        return notices[noticeId] ?: Flowable.empty<ContentNotice>()
    }

    /**
     * getOrPut creates the processor here, so a flow requested later shares the same instance.
     */
    override fun getNotices(placeCode: String): List<Long> {
        return broadcastNotices.getOrPut(placeCode) { BehaviorProcessor.createDefault(emptyList()) }.value.orEmpty()
    }

    override fun getNoticesFlow(placeCode: String): Flowable<List<Long>> {
        return broadcastNotices.getOrPut(placeCode) { BehaviorProcessor.createDefault(emptyList()) }
    }

    /**
     * Touches only processors that already exist: the list is emptied, hasMore is reset to true
     * and refresh emits false.
     */
    override fun cleanUpNotices(placeCode: String) {
        broadcastNotices[placeCode]?.onNext(emptyList())
        broadcastNoticesHasMore[placeCode]?.onNext(true)
        broadcastNoticesRefresh[placeCode]?.onNext(false)
    }

    override fun updateNotice(notice: ContentNotice?) {
        notice ?: return
        if (notices.indexOfKey(notice.id) >= 0) {
            notices[notice.id]?.onNext(notice)
        } else {
            notices.put(notice.id, BehaviorProcessor.createDefault(notice))
        }
    }

    /**
     * updateNotice runs first, so existing ids resolve to fresh values. Then distinctBy keeps the
     * first copy of each id, and the result is sorted by date, newest first; a null date sorts
     * last. Example: cached [5 (date 10)] plus new [7 (date 20), 5] gives [7, 5]. An id with no
     * cached notice becomes null and is dropped by mapNotNull.
     */
    override fun addNotices(placeCode: String, noticeList: List<ContentNotice>) {
        noticeList.forEach(::updateNotice)
        broadcastNotices.getOrPut(placeCode) { BehaviorProcessor.createDefault(emptyList()) }.apply {
            onNext(value?.asSequence()
                    ?.map { notices[it]?.value }
                    ?.plus(noticeList.asSequence())
                    ?.distinctBy { it?.id }
                    // newest first
                    ?.sortedWith(kotlin.Comparator { first, second -> compareValues(second?.date, first?.date) })
                    ?.mapNotNull { it?.id }
                    ?.toList() ?: emptyList())
        }
    }

    /**
     * Removal compares each cached ContentNotice by equality, not by id, and keeps the existing
     * order. Ids without a cached notice are dropped as well.
     */
    override fun delNotices(placeCode: String, noticeList: List<ContentNotice?>) {
        broadcastNotices.getOrPut(placeCode) { BehaviorProcessor.createDefault(emptyList()) }.apply {
            onNext(value?.asSequence()
                    ?.map { notices[it]?.value }
                    ?.minus(noticeList)
                    ?.mapNotNull { it?.id }
                    ?.toList() ?: emptyList())
        }
    }

    /**
     * A place never set defaults to true, meaning more pages are assumed.
     */
    override fun getNoticesHasMore(placeCode: String): Boolean {
        return broadcastNoticesHasMore.getOrPut(placeCode) {
            BehaviorProcessor.createDefault(true)
        }.value ?: false
    }

    override fun getNoticesHasMoreFlow(placeCode: String): Flowable<Boolean> {
        return broadcastNoticesHasMore.getOrPut(placeCode) {
            BehaviorProcessor.createDefault(true)
        }
    }

    /**
     * Emits only when the value changes, so subscribers get no duplicate values.
     */
    override fun setNoticesHasMore(placeCode: String, hasMore: Boolean) {
        if (!broadcastNoticesHasMore.containsKey(placeCode)) {
            broadcastNoticesHasMore[placeCode] = BehaviorProcessor.createDefault(hasMore)
        } else if (broadcastNoticesHasMore[placeCode]?.value != hasMore) {
            broadcastNoticesHasMore[placeCode]?.onNext(hasMore)
        }
    }

    override fun getNoticesRefreshFlow(placeCode: String): Flowable<Boolean> {
        return broadcastNoticesRefresh.getOrPut(placeCode) {
            PublishProcessor.create()
        }
    }

    override fun setNoticesRefresh(placeCode: String) {
        broadcastNoticesRefresh.getOrPut(placeCode) {
            PublishProcessor.create()
        }.onNext(true)
    }

    /**
     * Processors in the cleared maps are dropped, so their current subscribers get no further
     * values. New-reply state and the shown-id set are left untouched.
     */
    override fun cleanUp() {
        broadcasts.clear()
        notices.clear()
        broadcastList.onNext(emptyList())
        broadcastNotices.clear()
        broadcastNoticesHasMore.clear()
        broadcastNoticesRefresh.clear()
    }

    override fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean): Maybe<SubscribeToBroadcastAnswer> {
        return broadcastDataSource.subscribeToBroadcast(placeCode, themed, subscribe)
    }

    /**
     * Requests only for a place that is both listed and cached. When needLoadMore is set and the
     * list is non-empty, the cursor is the date of the last, oldest, notice. Example: the list [7
     * (date 20), 5 (date 10)] sends 10. Otherwise the cursor is null.
     */
    override fun requestNotices(placeCode: String, needLoadMore: Boolean): Maybe<RequestNoticesAnswer> {
        val broadcast = broadcasts[placeCode]?.value
        return if (broadcastList.value?.contains(placeCode) == true && broadcast != null) {
            broadcastDataSource.requestNotices(placeCode, LIMIT_NOTICES, broadcastNotices[placeCode]?.value.takeUnless { it.isNullOrEmpty() }?.takeIf { needLoadMore }?.last()?.let { noticeId ->
                notices[noticeId]?.value?.date
            }, broadcast.regionCode, broadcast.themeCode)
        } else {
            Maybe.empty<RequestNoticesAnswer>()
        }
    }

    override fun reportNotice(noticeId: Long) {
        broadcastDataSource.reportNotice(noticeId)
    }

    /**
     * Read from the data source once, at construction.
     */
    override val newBroadcastsPushFlow: Flowable<NewBroadcastsPush> = broadcastDataSource.newBroadcastsPushFlow

    override val newNoticePushFlow: Flowable<NewNoticePush> = broadcastDataSource.newNoticePushFlow

    override val deleteNoticePushFlow: Flowable<DeleteNoticePush> = broadcastDataSource.deleteNoticePushFlow

    override fun purchaseNotice(regionCode: String, themeCode: String, repliedNoticeId: Long, text: String, unique: Long?, isFreeAction: Boolean): Maybe<CreateNoticeAnswer> {
        return broadcastDataSource.purchaseNotice(regionCode, themeCode, repliedNoticeId, text, unique, isFreeAction)
    }

    override fun purchaseNoticeTemplate(regionCode: String, themeCode: String, repliedNoticeId: Long, templateId: Long, unique: Long?, isFreeAction: Boolean): Maybe<CreateNoticeTemplateAnswer> {
        return broadcastDataSource.purchaseNoticeTemplate(regionCode, themeCode, repliedNoticeId, templateId, unique, isFreeAction)
    }

    /**
     * Ids already marked shown are skipped, and nothing is emitted if no fresh ids remain. The
     * merged set is emitted sorted descending, and toMutableSet keeps that order.
     */
    override fun setNewNoticeReplyIds(placeCode: String, noticeReplyIds: List<Long>) {
        // BehaviorProcessor.create has no initial value, so the first call starts from an empty
        // set.
        val replyIdSet = newNoticeReplyIdProcessor.getOrPut(placeCode) { BehaviorProcessor.create() }.value?.toMutableSet() ?: mutableSetOf()
        val freshNoticeReplyIds = noticeReplyIds.filterNot {
            it in shownNoticeReplyIdSet
        }
        if (freshNoticeReplyIds.isEmpty())
            return
        replyIdSet += freshNoticeReplyIds
        newNoticeReplyIdProcessor[placeCode]?.onNext(replyIdSet.sortedDescending().toMutableSet())
    }

    override fun getNewNoticeReplyIdsFlow(placeCode: String): Flowable<Set<Long>> {
        // Subscribers receive nothing until the first set call for this place.
        return newNoticeReplyIdProcessor.getOrPut(placeCode) { BehaviorProcessor.create() }
    }

    override fun getNewNoticeReplyIdsList(placeCode: String): List<Long> {
        return newNoticeReplyIdProcessor.getOrPut(placeCode) { BehaviorProcessor.create() }.value.orEmpty().toList()
    }

    /**
     * Marking an id shown blocks it for every place in later setNewNoticeReplyIds calls. This
     * place's set is re-emitted without the id, even when the id was absent.
     */
    override fun setShownNoticeReplyId(placeCode: String, noticeReplyId: Long) {
        shownNoticeReplyIdSet.add(noticeReplyId)
        val replyIdSet = newNoticeReplyIdProcessor.getOrPut(placeCode) { BehaviorProcessor.create() }.value?.toMutableSet() ?: mutableSetOf()
        newNoticeReplyIdProcessor[placeCode]?.onNext(replyIdSet.minus(noticeReplyId))
    }
}
