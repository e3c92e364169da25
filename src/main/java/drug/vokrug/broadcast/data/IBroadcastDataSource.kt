/*
 * Contract for the network-facing broadcast layer. Three Flowable streams carry pushed events:
 * deleted notices, new broadcasts and new notices. Each request method returns a Maybe, which
 * either yields one answer or completes empty. The interface extends IDestroyable, so whoever owns
 * an instance must release it when done.
 */
package drug.vokrug.broadcast.data

import drug.vokrug.broadcast.domain.CreateNoticeAnswer
import drug.vokrug.broadcast.domain.CreateNoticeTemplateAnswer
import drug.vokrug.broadcast.domain.DeleteNoticePush
import drug.vokrug.broadcast.domain.NewBroadcastsPush
import drug.vokrug.broadcast.domain.NewNoticePush
import drug.vokrug.broadcast.domain.RequestNoticesAnswer
import drug.vokrug.broadcast.domain.SubscribeToBroadcastAnswer
import drug.vokrug.dagger.IDestroyable

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IBroadcastDataSource : IDestroyable {
    val deleteNoticePushFlow: Flowable<DeleteNoticePush>
    val newBroadcastsPushFlow: Flowable<NewBroadcastsPush>
    val newNoticePushFlow: Flowable<NewNoticePush>

    /**
     * Returns nothing, so callers get no confirmation or error back from a report.
     */
    fun reportNotice(noticeId: Long)

    /**
     * noticeDate is the only optional argument here; the repository's version of this call takes a
     * needLoadMore flag instead of these paging values.
     */
    fun requestNotices(placeCode: String,
                       limit: Long,
                       noticeDate: Long?,
                       regionCode: String,
                       themeCode: String): Maybe<RequestNoticesAnswer>

    /**
     * The subscribe flag chooses the direction of the call, so the same method serves both
     * subscribing and unsubscribing.
     */
    fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean): Maybe<SubscribeToBroadcastAnswer>

    /**
     * The two purchase calls share the region, theme, reply, unique and free-action arguments and
     * differ only in free text versus templateId.
     */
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
