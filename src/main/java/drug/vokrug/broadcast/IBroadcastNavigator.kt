/*
 * Declares navigation for broadcast screens: settings, region selection and notice creation.
 * Selection and creation return their result as a Flowable, and a separate getter yields that same
 * result for a given activity. Further paired methods push and observe a broadcast position to
 * open, a notice reply flow, and a request to scroll to a new reply in a place.
 */
package drug.vokrug.broadcast

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable

interface IBroadcastNavigator {

    fun showSettingsUi(activity: FragmentActivity)

    fun showSelectRegionUi(activity: FragmentActivity, placeCode: String): Flowable<String>

    fun getSelectRegionUiResult(activity: FragmentActivity, placeCode: String): Flowable<String>

    fun showCreateNoticeUi(activity: FragmentActivity,
                           broadcast: Broadcast,
                           repliedNoticeId: Long,
                           statSource: String): Flowable<NoticeDraft>

    fun getCreateNoticeUiResult(activity: FragmentActivity): Flowable<NoticeDraft>

    fun needOpenBroadcastPosition(position: Int)

    fun getNeedOpenBroadcastPositionFlow(): Flowable<Int>

    fun showNoticeReplyFlow(): Flowable<Pair<String, Long>>

    fun scrollToNewNoticeReply(placeCode: String, noticeReplyId: Long)
}
