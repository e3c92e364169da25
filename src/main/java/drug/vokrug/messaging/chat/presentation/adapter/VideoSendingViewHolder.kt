/*
 * Shows a video message during upload, with a circular progress indicator and pause, resume and
 * cancel buttons. The buttons pass the current message to the sending presenter.
 * handlePresenterStates replaces the base click behavior: it subscribes to the presenter's
 * processing state for the message and sets the progress and the visible buttons from each state.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View

import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.SendingMediaViewState
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.progressbar.CircleProgress
import drug.vokrug.uikit.widget.shape.ShapeProvider

class VideoSendingViewHolder(root: View, presenter: IContract.IChatPresenter) : VideoViewHolder(root, presenter) {

    private val resume: View = root.findViewById(R.id.action_left)
    private val cancel: View = root.findViewById(R.id.action_right)
    private val pause: View = root.findViewById(R.id.action)

    private var progress: CircleProgress = root.findViewById(R.id.progress)

    init {
        // The listeners read message at click time, so they act on whichever message is bound
        // then; message!! throws if a button is clicked before any bind.
        pause.setOnClickListener { presenter.sendingPresenter.pauseUploading(message!! as IMediaMessage) }
        resume.setOnClickListener { presenter.sendingPresenter.resumeUploading(message!! as IMediaMessage) }
        cancel.setOnClickListener { presenter.sendingPresenter.cancelUploading(message!! as IMediaMessage) }

        // A rounded dark placeholder that VideoViewHolder.onBind later overwrites when it loads
        // the preview into the same view.
        image.setImageDrawable(ShapeDrawable(
                ShapeProvider.ROUND_CORNERS,
                this.itemView.context.getAttrColor(R.attr.themeDarkBackground)))
    }

    /**
     * Because this replaces the base subscription, the preview gets no click action here. A null
     * from processingMessageState means nothing is subscribed or added.
     */
    override fun handlePresenterStates() {
        presenter.sendingPresenter
                .processingMessageState(message!! as IMediaMessage)
                ?.subscribe({
                    progress.setProgress(it.percent)
                    progress.setVisibility(it.progressVisible)
                    // Each button shows only when its action is in possibleActions; for example, a
                    // state holding PAUSE and CANCEL hides resume.
                    cancel.setVisibility(it.actionPossible(SendingMediaViewState.Action.CANCEL))
                    pause.setVisibility(it.actionPossible(SendingMediaViewState.Action.PAUSE))
                    resume.setVisibility(it.actionPossible(SendingMediaViewState.Action.RESUME))
                }, { handleThrowable(it) })
                ?.let { compositeDisposable.add(it) }
    }

    private fun SendingMediaViewState.actionPossible(action: SendingMediaViewState.Action): Boolean =
            possibleActions.contains(action)

}
