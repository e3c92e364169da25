/*
 * Click callback that first marks the media message as watched on the presenter, then opens the
 * media gallery at that message's mediaId.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.messaging.chat.domain.IMediaMessage

internal class MediaGalleryOpenAction(
    private val presenter: ChatPresenter,
    private val message: IMediaMessage
) : () -> Unit {
    override fun invoke() {
        presenter.markVideoMessageWatched(message)
        presenter.showMediaGallery(message.mediaId)
    }
}
