/*
 * Shows a photo added to an album. After the base bind it replaces the info text with
 * "new_album_photo" localized for the user's sex, which is the seventh component of the shared
 * user. It loads the big avatar-type image for the event's photoId, which needs the event to be a
 * PhotoInAlbumEvent.
 */
package drug.vokrug.activity.mian.events.holder

import android.view.View

import drug.vokrug.L10n
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.system.events.PhotoInAlbumEvent

class PhotoAlbumEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : PhotoEventViewHolder(view, presenter) {

    override fun onBind() {
        super.onBind()
        val (_, _, _, _, _, _, sex) = presenter.userUseCases.getSharedUser(event.userId)
        info.text = L10n.localizeSex("new_album_photo", sex)
    }

    override val imageReference: ImageReference
        get() = ImageType.AVATAR.getBigSizeRef((event as PhotoInAlbumEvent).photoId)
}
