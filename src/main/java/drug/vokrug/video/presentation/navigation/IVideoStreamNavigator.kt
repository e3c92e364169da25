/*
 * Navigation contract for the video stream screens, covering starting and finishing a broadcast,
 * rules, people lists and user info, subscribing, sharing, moderation and complaint sheets, and
 * paid super likes and gifts. Most calls need a FragmentActivity to show their screen. Sharing and
 * the moderation sheet need only a FragmentManager, the paid info sheet a Context, and subscribing
 * no UI host at all.
 */
package drug.vokrug.video.presentation.navigation

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.videostreams.VideoStreamPaid

interface IVideoStreamNavigator {

    fun showStartStreaming(activity: FragmentActivity, statSource: String)

    fun showStreamingFinishedInfo(activity: FragmentActivity, streamId: Long)

    fun showStreamRules(activity: FragmentActivity)

    fun showViewers(activity: FragmentActivity, streamId: Long, streamerId: Long, lastGiftUserId: Long?, lastSuperLikeUserId: Long?)

    fun showUsers(activity: FragmentActivity, users: List<Long>, titleL10n: String, streamHosterId: Long, streamId: Long)

    fun showSubscribeOnUser(userId: Long, state: Boolean, statSource: String)

    fun showUserInfo(activity: FragmentActivity, userId: Long, streamId: Long, statSource: String)

    fun share(fragmentManager: FragmentManager, streamId: Long, source: String)

    fun showModerationInfoBottomSheet(fragmentManager: FragmentManager, streamId: Long)

    fun showComplaintOnStreamUserBottomSheet(activity: FragmentActivity, userId: Long, streamId: Long, source: String)

    /**
     * Unlike sendGift, this also takes the currency to pay in and a callback named for running
     * after success.
     */
    fun sendSuperLike(activity: FragmentActivity, streamId: Long, userId: Long, superLikeCurrency: VideoStreamPaid.Currency, source: String, actionAfterSuccess: () -> Unit)

    fun sendGift(activity: FragmentActivity, streamId: Long, userId: Long, source: String)

    fun showPaidInfoBottomSheet(context: Context, forGift: Boolean)

}
