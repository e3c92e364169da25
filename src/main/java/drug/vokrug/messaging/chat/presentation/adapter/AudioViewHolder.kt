/*
 * Binds an audio message bubble that can be played, with subclasses supplying the bubble
 * background through bg. On bind, it asks the audio presenter to load the message and subscribes
 * to its audio state stream. Each emission rewrites the duration, info text, seek position, action
 * icon, click handler and loader. User drags on the seek bar go back to the presenter as seek
 * requests. The subscription is stored in compositeDisposable.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import drug.vokrug.handleThrowable
import drug.vokrug.px
import drug.vokrug.storeToComposite
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable

abstract class AudioViewHolder(
        root: View,
        presenter: IContract.IChatPresenter,
        private val dateTimeUseCases: IDateTimeUseCases
) : MessageViewHolder<AudioMessage>(root, presenter) {

    /**
     * Read again on every bind, so a subclass may return a different drawable per bind.
     */
    abstract val bg: Drawable

    private val action: ImageView = root.findViewById(R.id.action)
    private val loader: ImageView = root.findViewById(R.id.loader)
    private val timer: TextView = root.findViewById(R.id.timer)
    private val time: TextView = root.findViewById(R.id.time)
    private val notification: TextView = root.findViewById(R.id.notification)
    private val seekBar: SeekBar = root.findViewById(R.id.seek_bar)
    private val content: View = root.findViewById(R.id.content)

    /**
     * Programmatic progress updates from bind also reach onProgressChanged, so only user-driven
     * changes are forwarded.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // progress set while binding the state must not seek the playback
            if (!fromUser) return
            presenter.audioMessagesPresenter.seekAudio(message!!, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    init {
        // Registered once here, not in onBind, so the same listener serves every bind.
        seekBar.setOnSeekBarChangeListener(seekBarListener)
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        content.background = bg
        // If message is null, binding stops here, before the load request and the state
        // subscription.
        presenter.audioMessagesPresenter.loadAudio(message ?: return)
        val disposable = presenter.audioMessagesPresenter.getAudioState(message!!).subscribe({ state ->
            time.text = dateTimeUseCases.getTimeText(item.message.time, true)
            timer.text = state.totalDurationText
            notification.text = state.infoText
            // This assignment fires onProgressChanged with fromUser false, which the listener
            // ignores.
            seekBar.progress = state.progress
            // A null actionIcon leaves the previously set icon in place.
            state.actionIcon?.let { action.setImageResource(it) }
            // The click handler is replaced on each emission, so a tap always runs the action of
            // the latest state.
            action.setOnClickListener {
                state.action()
                rebind()
            }
            if (state.showLoader) {
                showLoader()
            } else {
                hideLoader()
            }
        }, { handleThrowable(it) })
        disposable.storeToComposite(compositeDisposable)
    }

    private fun showLoader() {
        // This guard keeps repeated showLoader states from creating a second loader drawable on
        // the same view.
        if (!MaterialProgressDrawable.hasLoader(loader)) {
            MaterialProgressDrawable.createLoader(loader).apply {
                setStrokeInset(itemView.context.px(4))
            }
        }
    }
    private fun hideLoader() {
        MaterialProgressDrawable.cancelLoader(loader)
    }
}
