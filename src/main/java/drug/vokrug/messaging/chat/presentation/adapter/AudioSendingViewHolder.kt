/*
 * Shows an outgoing audio message while it is still being uploaded. On bind, it subscribes to the
 * sending presenter's processing state for the message. Each emission toggles a progress spinner,
 * refreshes the duration label and switches the action button between a cancel control and a play
 * icon. The subscription is kept in compositeDisposable. The seek bar stays disabled, since there
 * is nothing to scrub during sending.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.px
import drug.vokrug.storeToComposite
import drug.vokrug.messaging.ChatBubbleDrawable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.SendingMediaViewState
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable

class AudioSendingViewHolder(
        root: View,
        presenter: IContract.IChatPresenter
) : MessageViewHolder<AudioMessage>(root, presenter) {

    private val action: ImageView = root.findViewById(R.id.action)
    private val loader: ImageView = root.findViewById(R.id.loader)
    private val time: TextView = root.findViewById(R.id.time)
    private val seekBar: SeekBar = root.findViewById(R.id.seek_bar)
    private val content: View = root.findViewById(R.id.content)

    init {
        content.background = ChatBubbleDrawable.createOutcome(root.context)
        seekBar.isEnabled = false
    }

    override fun onBind(item: MessageChatItem) {
        // processingMessageState may return null; then nothing is subscribed and the views keep
        // whatever they showed before. message must be non-null here, or the !! throws.
        val disposable = presenter.sendingPresenter.processingMessageState(message!!)?.subscribe({
            if (it.progressVisible) {
                this.showLoader()
            } else {
                this.hideLoader()
            }
            this.time.text = presenter.getDurationTime(message!!.duration)
            // Only a state offering PAUSE gets the close icon wired to cancelUpload. In every
            // other state the listener is cleared, so tapping the play icon does nothing.
            if (it.possibleActions.contains(SendingMediaViewState.Action.PAUSE)) {
                this.action.setImageResource(R.drawable.ic_close_light)
                this.action.setOnClickListener { cancelUpload(it) }
            } else {
                this.action.setOnClickListener(null)
                this.action.setImageResource(R.drawable.ic_audio_play)
            }
        }, { handleThrowable(it) })
        // The safe call matches the nullable subscription from processingMessageState above.
        disposable?.storeToComposite(compositeDisposable)
    }

    private fun cancelUpload(v: View) {
        presenter.sendingPresenter.cancelUploading(message!!)
    }

    private fun showLoader() {
        // The hasLoader check keeps repeated emissions with progressVisible true from stacking a
        // new loader drawable each time.
        if (!MaterialProgressDrawable.hasLoader(loader)) {
            MaterialProgressDrawable.createLoader(loader, loader.context.getAttrColor(R.attr.themeSecondary)).apply {
                setStrokeInset(loader.context.px(4))
            }
        }
    }

    private fun hideLoader() {
        MaterialProgressDrawable.cancelLoader(loader)
    }
}
