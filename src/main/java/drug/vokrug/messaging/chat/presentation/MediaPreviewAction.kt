/*
 * Preview tap handler whose behaviour depends on the MediaMessageState captured at construction:
 * it either asks the presenter to unblock media or opens the gallery.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.MediaMessageState

internal class MediaPreviewAction(
    private val state: MediaMessageState,
    private val presenter: ChatPresenter,
    private val message: IMediaMessage
) : () -> Unit {
    override fun invoke() {
        // A blurred preview only triggers unblockMedia, so the message is not marked watched and
        // the gallery is not opened on this tap.
        if (state.previewHasBlur) {
            presenter.unblockMedia()
        } else {
            presenter.markVideoMessageWatched(message)
            presenter.showMediaGallery(message.mediaId)
        }
    }
}
