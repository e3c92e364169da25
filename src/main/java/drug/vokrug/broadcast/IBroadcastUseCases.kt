/*
 * Declares the broadcast logic that screens rely on. It keeps the current broadcast list and
 * subscriptions, and builds purchase executors for text or template notices. It also pages and
 * refreshes notice ids per place code, reports moderation state, and tracks replies to notices.
 * Notices are listed as ids per place code and resolved to ContentNotice separately. Most queries
 * come as a pair: a one-shot getter and a Flowable for changes. The interface also extends
 * IDestroyable and IBroadcastUseCasesGetters.
 */
package drug.vokrug.broadcast

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.content.ContentNotice
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable

interface IBroadcastUseCases : IDestroyable, IBroadcastUseCasesGetters {
    fun updateBroadcasts(broadcasts: List<Broadcast>?)

    fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean)

    fun rewardedActionAvailable(regionCode: String, themeCode: String, price: Long): Boolean

    fun getBroadcast(placeCode: String): Broadcast?

    fun getBroadcastFlow(placeCode: String): Flowable<Broadcast>

    /**
     * isFreeAction has a default but comes before the required statSource, so a caller that omits
     * it must pass statSource by name.
     */
    fun getNoticePurchaseExecutor(regionCode: String,
                                  themeCode: String,
                                  repliedNoticeId: Long,
                                  text: String,
                                  isFreeAction: Boolean = false,
                                  statSource: String): IPurchaseExecutor

    /**
     * Works like the text executor, but the notice content is identified by templateId and
     * templateType instead of free text; the same named-argument rule applies to isFreeAction.
     */
    fun getNoticeTemplatePurchaseExecutor(regionCode: String,
                                          themeCode: String,
                                          repliedNoticeId: Long,
                                          templateId: Long,
                                          templateType: Int,
                                          isFreeAction: Boolean = false,
                                          statSource: String): IPurchaseExecutor

    /**
     * Notice ids for one place code; the hasMore and refresh flows below report paging and refresh
     * state for the same key.
     */
    fun getNoticesFlow(placeCode: String): Flowable<List<Long>>

    fun getNoticesHasMoreFlow(placeCode: String): Flowable<Boolean>

    fun getNoticesRefreshFlow(placeCode: String): Flowable<Boolean>

    fun getNotices(placeCode: String): List<Long>

    fun getNotice(noticeId: Long): ContentNotice?

    fun getNoticeFlow(noticeId: Long): Flowable<ContentNotice>

    fun reportNotice(noticeId: Long)

    fun hideNotice(noticeId: Long)

    fun isActiveBroadcast(placeCode: String?): Boolean

    fun moderationEnabled(): Boolean

    fun moderationEnabledFlow(): Flowable<Boolean>

    fun getNoticeReplyPref(): Long

    /**
     * Reply tracking is kept per place code: ids, a count and a Flowable of the id set, with
     * setShownNoticeReplyId recording which reply was shown.
     */
    fun getNewNoticeReplyIdsList(placeCode: String): List<Long>

    fun getNewNoticeReplyCount(placeCode: String): Int

    fun getNewNoticeReplyFlow(placeCode: String): Flowable<Set<Long>>

    fun setNoticeReplyPref(noticeReplyId: Long)

    fun setShownNoticeReplyId(placeCode: String, noticeReplyId: Long)

    /**
     * needLoadMore defaults to false when only placeCode is passed.
     */
    fun requestNotices(placeCode: String, needLoadMore: Boolean = false)

    fun setNoticesRefresh(placeCode: String)

    fun getBroadcastType(broadcast: Broadcast): BroadcastType

    fun hasOptionalBroadcastForRegion(regionCode: String): Boolean

    fun getBroadcastName(placeCode: String): String

    /**
     * Labels for where the broadcast screen was opened from, used as statistic source strings.
     */
    companion object {

        const val SCREEN_OPEN_STAT_SOURCE_BROADCASTS_SCREEN_TAB = "tab.broadcast"

        const val SCREEN_OPEN_STAT_SOURCE_BROADCASTS_SCREEN_SWIPE = "swipe.broadcast"

        const val SCREEN_OPEN_STAT_SOURCE_MAIN_SCREEN = "tab.main_screen"

        const val SCREEN_OPEN_STAT_SOURCE_PUSH = "push"

        const val SCREEN_OPEN_STAT_SOURCE_ANNOUNCEMENT = "announcement.guest_broadcast_choice"

        const val SCREEN_OPEN_STAT_SOURCE_UNKNOWN = "unknown"
    }
}
