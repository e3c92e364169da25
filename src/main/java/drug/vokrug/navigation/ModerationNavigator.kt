/*
 * Opens the moderation screen after recording the tap source, shows a photo complaint bottom sheet
 * whose chosen action is sent as a complaint, and hands user complaints to ComplaintActions.
 */
package drug.vokrug.navigation

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.activity.moderation.ModerationActivity
import drug.vokrug.activity.moderation.complaintactions.domain.ComplaintActions
import drug.vokrug.activity.moderation.complaintactions.presentation.ComplaintOnPhotoBSAction
import drug.vokrug.activity.moderation.complaintactions.presentation.ComplaintOnPhotoBottomSheet
import drug.vokrug.dagger.Components
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.ComplaintOnPhoto
import javax.inject.Inject

class ModerationNavigator @Inject constructor() : IModerationNavigator {
    override fun showModerationUi(activity: FragmentActivity, @UnifyStatistics.ClientTapOpenModerationSource source: String) {
        UnifyStatistics.clientTapOpenModeration(source)
        ModerationActivity.start(activity)
    }

    override fun reportPhoto(context: Context, userId: Long, photoId: Long) {
        ComplaintOnPhotoBottomSheet(context).apply {
            // Runs when an action is picked; the user id, photo id and the action's id make up the
            // complaint.
            setCallback { action: ComplaintOnPhotoBSAction ->
                Components.getUserUseCases()?.reportPhoto(
                        ComplaintOnPhoto(userId, photoId, action.id)
                )
                // The toast shows even when getUserUseCases() returns null and the ?. call skips
                // the report.
                Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show()
            }
            // Shown after the callback is set, so the first pick is handled.
            show()
        }
    }

    override fun complaintOnUser(context: Context, userId: Long) {
        ComplaintActions.complaintOnUser(context, userId)
    }

}
