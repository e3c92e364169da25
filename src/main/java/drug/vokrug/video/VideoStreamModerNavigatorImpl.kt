/*
 * Opens the moderator's block bottom sheets for a commentator or a streamer. Each method asks the
 * sheet factory for the sheet and registers the returned dialog with the weak-dialogs navigator.
 * Because of that registration, a later dismissAllBs on that navigator can close these sheets
 * together with the other tracked ones.
 */
package drug.vokrug.video

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import javax.inject.Inject

class VideoStreamModerNavigatorImpl @Inject constructor(
    private val streamBottomSheetsFactory: StreamBottomSheetsFactory,
    private val weakDialogsNavigator: IVideoStreamWeakDialogsNavigator,
) : IVideoStreamModerNavigator {

    override fun showModerBlockCommentatorBottomSheet(
        activity: FragmentActivity,
        userId: Long,
        streamId: Long,
    ) {
        val bs = streamBottomSheetsFactory.showModerBlockCommentatorBottomSheet(activity, userId, streamId)
        weakDialogsNavigator.addDialog(bs)
    }

    override fun showModerBlockStreamerBottomSheet(
        activity: FragmentActivity,
        ownerActivity: Activity,
        hosterId: Long?,
        streamId: Long?,
    ) {
        // A null hosterId or streamId is passed through unchanged, so handling it is left to the
        // factory.
        val bs = streamBottomSheetsFactory.showModerBlockStreamerBottomSheet(activity, ownerActivity, hosterId, streamId)
        weakDialogsNavigator.addDialog(bs)
    }
}
