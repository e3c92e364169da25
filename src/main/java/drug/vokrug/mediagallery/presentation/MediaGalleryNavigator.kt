/*
 * Opens the photo complaint sheet. When its callback fires, it reports a ComplaintOnPhoto built
 * from the user id, the photo id and the id passed to the callback, and then shows a toast.
 */
package drug.vokrug.mediagallery.presentation

import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.activity.moderation.complaintactions.presentation.ComplaintOnPhotoBottomSheet
import drug.vokrug.dagger.Components
import drug.vokrug.user.ComplaintOnPhoto

class MediaGalleryNavigator {
    fun complaintOnPhoto(activity: FragmentActivity, userId: Long, photoId: Long) {
        ComplaintOnPhotoBottomSheet(activity).apply {
            setCallback {
                val useCases = Components.getUserUseCases()
                val complaintOnPhoto = ComplaintOnPhoto (
                    userId,
                    photoId,
                    it.id
                )
                // If no user use cases are available, the report is skipped, but the toast below
                // is still shown.
                useCases?.reportPhoto(complaintOnPhoto)
                Toast.makeText(activity, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show()
            }
            show()
        }
    }
}
