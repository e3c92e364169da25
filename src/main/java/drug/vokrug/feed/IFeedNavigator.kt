/*
 * Declares navigation for feed screens: opening a post or its comments, and showing comment,
 * post-menu and report dialogs. Each dialog has a show method and a matching get...Result method
 * that takes only the activity. Both return a Maybe of the user's choice: the entered text, a Long
 * for the menu, or a ReportReason.
 */
package drug.vokrug.feed

import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import drug.vokrug.reporting.ReportReason

import io.reactivex.Maybe

interface IFeedNavigator {

    enum class PostMenuOption(val id: Long) {
        REMOVE(0),
        HIDE(1),
        REPORT(2)
    }

    fun showPostActivity(activity: FragmentActivity,
                         uri: Uri,
                         callback: () -> Unit,
                         statSource: String)

    fun showComments(ctx: Context, feedType: FeedType, postId: Long)

    fun showCreateCommentDialog(activity: FragmentActivity): Maybe<String>

    fun getCreateCommentDialogResult(activity: FragmentActivity): Maybe<String>

    fun showPostMenu(activity: FragmentActivity, feedType: FeedType, userId: Long) : Maybe<Long>

    fun getPostMenuResult(activity: FragmentActivity) : Maybe<Long>

    fun showReportPostDialog(activity: FragmentActivity): Maybe<ReportReason>

    fun getReportPostDialogResult(activity: FragmentActivity): Maybe<ReportReason>

    fun showReportCommentDialog(activity: FragmentActivity): Maybe<ReportReason>

    fun getReportCommentDialogResult(activity: FragmentActivity): Maybe<ReportReason>
}
