/*
 * Repository contract that keeps broadcasts and notices per place code and exposes most state
 * twice, as a synchronous getter and as a Flowable for observers. A place's notice list holds ids,
 * and full ContentNotice objects are looked up by id separately. It repeats the data source's push
 * streams and network calls, but its requestNotices takes only a place code and a needLoadMore
 * flag instead of paging arguments.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.broadcast.Broadcast
import drug.vokrug.content.ContentNotice

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IBroadcastRepository {
    val deleteNoticePushFlow: Flowable<DeleteNoticePush>
    val newBroadcastsPushFlow: Flowable<NewBroadcastsPush>
    val newNoticePushFlow: Flowable<NewNoticePush>
    val broadcastsFlow: Flowable<List<String>>
    fun getBroadcasts(): List<String>

    fun addNotices(placeCode: String, noticeList: List<ContentNotice>)
    /**
     * Unlike addNotices, delNotices accepts a list that may contain null entries.
     */
    fun delNotices(placeCode: String, noticeList: List<ContentNotice?>)
    /**
     * The hasMore and refresh states are tracked per place code, and each has a Flowable so that
     * observers can follow changes.
     */
    fun setNoticesHasMore(placeCode: String, hasMore: Boolean)
    fun getNoticesHasMore(placeCode: String): Boolean
    fun getNoticesHasMoreFlow(placeCode: String): Flowable<Boolean>
    fun setNoticesRefresh(placeCode: String)
    fun getNoticesRefreshFlow(placeCode: String): Flowable<Boolean>
    fun getNoticesFlow(placeCode: String): Flowable<List<Long>>
    fun getNotices(placeCode: String): List<Long>
    fun getNotice(noticeId: Long): ContentNotice?
    fun getNoticeFlow(noticeId: Long): Flowable<ContentNotice>
    fun getBroadcast(placeCode: String): Broadcast?
    fun getBroadcastFlow(placeCode: String): Flowable<Broadcast>
    /**
     * A single shown reply id and a list of new reply ids are set per place, while the Flowable
     * form emits a Set, so duplicate ids collapse.
     */
    fun setShownNoticeReplyId(placeCode: String, noticeReplyId: Long)
    fun setNewNoticeReplyIds(placeCode: String, noticeReplyIds: List<Long>)
    fun getNewNoticeReplyIdsList(placeCode: String): List<Long>
    fun getNewNoticeReplyIdsFlow(placeCode: String): Flowable<Set<Long>>

    /**
     * updateBroadcasts, updateBroadcast and updateNotice all take nullable arguments.
     */
    fun updateBroadcasts(broadcasts: List<Broadcast>?)
    fun updateBroadcast(broadcast: Broadcast?)
    fun updateNotice(notice: ContentNotice?)
    /**
     * cleanUpNotices is scoped to one place code, while cleanUp takes no place code.
     */
    fun cleanUpNotices(placeCode: String)
    fun cleanUp()

    fun reportNotice(noticeId: Long)

    /**
     * Because limit, date, region and theme are absent here, an implementation has to derive them
     * from placeCode and its own stored state before calling the data source.
     */
    fun requestNotices(placeCode: String,
                       needLoadMore: Boolean): Maybe<RequestNoticesAnswer>

    fun subscribeToBroadcast(placeCode: String,
                             themed: Boolean,
                             subscribe: Boolean): Maybe<SubscribeToBroadcastAnswer>

    fun purchaseNotice(regionCode: String,
                       themeCode: String,
                       repliedNoticeId: Long,
                       text: String,
                       unique: Long?,
                       isFreeAction: Boolean): Maybe<CreateNoticeAnswer>

    fun purchaseNoticeTemplate(regionCode: String,
                               themeCode: String,
                               repliedNoticeId: Long,
                               templateId: Long,
                               unique: Long?,
                               isFreeAction: Boolean): Maybe<CreateNoticeTemplateAnswer>
}
