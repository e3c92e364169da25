/*
 * Replaces the base photo binding for a photo that is still uploading. The pause, resume and
 * cancel buttons pass the message to the sending presenter. A subscription to that presenter's
 * processing state redraws the preview, the progress ring, the loader and the set of buttons. Each
 * emitted SendingMediaViewState decides the visibility of all of these views.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.SendingMediaViewState
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.progressbar.CircleProgress

class PhotoSendingViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : PhotoViewHolder(root, presenter) {

    private val resume = root.findViewById<View>(R.id.action_retry)
    private val cancel = root.findViewById<View>(R.id.action_cancel)
    private val pause = root.findViewById<View>(R.id.action_pause)
    private var progress = root.findViewById<CircleProgress>(R.id.progress)


    override fun bindPhoto() {
        // The lambdas read message and cast it only when clicked, so each button acts on whatever
        // message is bound at that time.
        pause.setOnClickListener { presenter.sendingPresenter.pauseUploading(message as IMediaMessage) }
        resume.setOnClickListener { presenter.sendingPresenter.resumeUploading(message as IMediaMessage) }
        cancel.setOnClickListener { presenter.sendingPresenter.cancelUploading(message as IMediaMessage) }

        // processingMessageState may return null. In that case nothing is subscribed and the views
        // keep what onBind set, including the visible loader.
        presenter.sendingPresenter
            .processingMessageState(message as IMediaMessage)?.subscribe({ viewState ->
                viewState.image?.let { photo.setPhoto(it) }
                progress.setProgress(viewState.percent)
                // Percent 99 keeps the ring visible. Percent 100 hides it, and the branch below
                // shows the indeterminate loader in its place.
                progress.visibility =
                    if (viewState.progressVisible && viewState.percent <= 99) View.VISIBLE else View.GONE
                // A finished upload still marked as in progress shows the loader instead
                if (viewState.percent.toFloat() > 99 && viewState.progressVisible) {
                    showLoader()
                } else {
                    hideLoader()
                }
                // Each button is shown only if its action is listed in possibleActions. An empty
                // list hides all three.
                pause.visibility = if (viewState.possibleActions.contains(SendingMediaViewState.Action.PAUSE)) View.VISIBLE else View.GONE
                resume.visibility = if (viewState.possibleActions.contains(SendingMediaViewState.Action.RESUME)) View.VISIBLE else View.GONE

                cancel.visibility = if (viewState.possibleActions.contains(SendingMediaViewState.Action.CANCEL)) View.VISIBLE else View.GONE
            }, {
                handleThrowable(it)
            })?.storeToComposite(compositeDisposable)
    }
}
