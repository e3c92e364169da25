/*
 * Contract for moderator bottom sheets that block a streamer, whose host and stream ids may be
 * null, or a commentator.
 */
package drug.vokrug.video.presentation.navigation

import android.app.Activity

import androidx.fragment.app.FragmentActivity

interface IVideoStreamModerNavigator {

    fun showModerBlockStreamerBottomSheet(activity: FragmentActivity, ownerActivity: Activity, hosterId: Long?, streamId: Long?)

    fun showModerBlockCommentatorBottomSheet(activity: FragmentActivity, userId: Long, streamId: Long)

}
