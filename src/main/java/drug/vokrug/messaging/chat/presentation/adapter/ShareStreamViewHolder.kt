/*
 * Renders a chat message that shares a video stream. The constructor picks an incoming or outgoing
 * bubble background. onBind stamps the message time, then subscribes to the presenter's stream
 * view state on the UI thread. Each emitted state sets the text and the streamer avatar with a
 * profile click, and decides whether the open button and the whole-row click are active. The
 * subscription is stored in the holder's composite disposable, so its lifetime follows that
 * container.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.UIScheduler
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatBubbleDrawable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ShareStreamViewHolder(root: View,
                            presenter: IContract.IChatPresenter,
                            incoming: Boolean,
                            private val dataTimeUseCases: IDateTimeUseCases) : MessageViewHolder<VideoStreamMessage>(root, presenter) {

    private val textView = root.findViewById<TextView>(R.id.text)
    private val openStreamButton = root.findViewById<LocalizedTextView>(R.id.show_stream_action)
    private val photo = root.findViewById<ImageView>(R.id.streamer_avatar)
    private var time = root.findViewById<TextView>(R.id.time)

    /**
     * The background is set once at construction, so each holder keeps one bubble direction for
     * its whole lifetime.
     */
    init {
        val bubble = root.findViewById<View>(R.id.bubble)
        if (incoming) {
            bubble.background = ChatBubbleDrawable.createIncome(root.context)
        } else {
            bubble.background = ChatBubbleDrawable.createOutcome(root.context)
        }
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        val message = item.message as VideoStreamMessage
        time.text = dataTimeUseCases.getTimeText(this.message!!.time, true)
        val disposable = presenter.getStreamViewText(message)
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                textView.text = state.text
                // A null streamer shows the end icon instead of an avatar. Clearing the click
                // listener stops a reused view from keeping a profile click from an earlier state.
                if(state.streamer == null) {
                    photo.setImageResource(R.drawable.ic_stream_end_color)
                    photo.setOnClickListener(null)
                } else {
                    photo.showSmallUserAva(state.streamer, ShapeProvider.CIRCLE, false)
                    photo.setOnClickListener {
                        presenter.showUser(state.streamer.userId)
                    }
                }
                if (state.showOpenAction) {
                    openStreamButton.visibility = View.VISIBLE
                    root.setOnClickListener {
                        presenter.clickOnShareStream(message.mediaId)
                    }
                } else {
                    // This branch runs after the streamer branch, so the disabled icon overwrites
                    // whatever avatar or end icon was just set.
                    root.setOnClickListener(null)
                    openStreamButton.visibility = View.GONE
                    photo.setImageResource(R.drawable.ic_stream_end_disabled)
                }
            }, { handleThrowable(it) })
        disposable.storeToComposite(compositeDisposable)
    }

}
