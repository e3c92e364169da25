/*
 * Binds one chat message row: click handlers, sender avatar, and a read-info panel with a status
 * icon, status text and reader avatars. The presenter's status stream sets messageStatus and
 * updates ReadInfoViewHolder, then updateReadState decides whether the panel shows. The panel
 * shows when the item is alwaysExpanded, the status is Error, or the user tapped an expandable
 * outgoing message. A tap-opened panel hides again after hideInfoDelay, and onRecycled removes the
 * listeners that onBind sets.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MessageStatus
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.AvatarVisibility
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout
import drug.vokrug.uikit.widget.shape.ShapeProvider

import io.reactivex.Flowable

abstract class MessageViewHolder<M : IMessage?>(root: View, presenter: IContract.IChatPresenter) :
    ChatItemHolder<MessageChatItem>(root, presenter), View.OnClickListener {

    /**
     * Null when no item is bound; otherwise the bound item's message cast to M.
     */
    val message: M?
        get() = if (item == null) null else item!!.message as M?

    protected var showBadge = true

    /**
     * Until the status stream emits, the message counts as Sent, so taps can already toggle its
     * info.
     */
    protected var messageStatus: MessageStatus = MessageStatus.Sent
    /**
     * The message expanded by a tap, compared by reference; it is cleared whenever a different
     * message is bound.
     */
    private var extendedMessage: IMessage? = null
    /**
     * Milliseconds before tap-opened info hides: 6000 ms is six seconds.
     */
    private val hideInfoDelay = 6000L
    private var alwaysExpanded = false
    private var avatarView: ImageView? = root.findViewById(R.id.avatar)
    private val spacing: View? = root.findViewById(R.id.spacing)
    private val readInfo: ReadInfoViewHolder
    override fun onRecycled() {
        root.setOnClickListener(null)
        avatarView?.setOnClickListener(null)
    }

    override fun onBind(item: MessageChatItem) {
        root.setOnClickListener(this)
        avatarView?.setOnClickListener {
            // Does nothing when there is no message or no sender id.
            val senderId: Long = message?.senderId ?: return@setOnClickListener
            presenter.showUser(senderId)
        }

        if (extendedMessage != item.message) extendedMessage = null
        alwaysExpanded = item.alwaysExpanded

        (message?.let { msg -> presenter.getMessageStatus(msg) } ?: Flowable.empty())
            .subscribe(
                {
                    // Without a message the stream is empty and this never runs. Each status is
                    // stored first, so updateReadState reads the newest one.
                    messageStatus = it
                    readInfo.applyMessageStatus(it)
                    updateReadState()
                },
                ::handleThrowable
            )
            .storeToComposite(compositeDisposable)

        applyAvatarVisibility(item.avatarVisibility)
        spacing?.setVisibility(item.addTopSpacing)
        updateReadState()
    }

    private fun applyAvatarVisibility(visibility: AvatarVisibility) {
        val av: ImageView? = avatarView
        when (av) {
            null -> {
            }
            else ->
                when (visibility) {
                    AvatarVisibility.VISIBLE -> {
                        av.visibility = View.VISIBLE

                        // If there is no message, the view stays visible but no avatar is
                        // requested.
                        val disposable = presenter.getUser(message?.senderId ?: return)
                            .subscribe({ user ->
                                avatarView?.let { av ->
                                    av.showSmallUserAva(
                                        user,
                                        ShapeProvider.CIRCLE,
                                        showBadge
                                    )
                                }
                            }, { handleThrowable(it) })
                        compositeDisposable.add(disposable)
                    }
                    AvatarVisibility.GONE -> {
                        av.visibility = View.GONE
                    }
                    AvatarVisibility.INVISIBLE -> {
                        av.visibility = View.INVISIBLE
                    }
                    else -> {
                    }
                }
        }
    }

    /**
     * The pending delayed hide; showInfoForItem removes it before a new one is posted, so an older
     * timer cannot close a newer expansion.
     */
    private var hideAction: Runnable? = null

    /**
     * Example: a Sent message that is neither tapped nor alwaysExpanded keeps the panel hidden;
     * the same message turning Error shows it.
     */
    private fun updateReadState() {
        if (extendedMessage !== message) extendedMessage = null
        val showExtendedInfo = alwaysExpanded ||
            messageStatus is MessageStatus.Error ||
            extendedMessage != null

        readInfo.setVisibility(showExtendedInfo)
    }

    /**
     * Returns false, changing nothing, for non-message items or when this message is already
     * expanded; the caller then hides, so a second tap collapses.
     */
    private fun showInfoForItem(item: ChatItem?, v: View): Boolean {
        if (item !is MessageChatItem) return false
        if (extendedMessage === item.message) return false

        extendedMessage = item.message
        v.removeCallbacks(hideAction)
        updateReadState()

        return true
    }

    private fun hideInfoForItem(item: ChatItem?) {
        val isNotInstance = item !is MessageChatItem
        if (isNotInstance) return

        val msg = item as MessageChatItem
        if (isNotInstance && extendedMessage !== msg.message) {
            return
        }
        extendedMessage = null
        updateReadState()
    }

    override fun onClick(v: View) {
        // Taps do nothing while Sending or on Error, because Error is already expanded by
        // updateReadState.
        if (messageStatus is MessageStatus.Read || messageStatus is MessageStatus.Sent) {
            toggleInfoHiddenState(v)
        }
    }

    private fun toggleInfoHiddenState(v: View) {
        if (message != null && item != null) {
            // Incoming messages and items not marked expandable never toggle.
            if (presenter.isIncomeMessage(message!!) || !item!!.expandable) return
        }
        if (!showInfoForItem(item, v)) {
            hideInfoForItem(item)
        } else {
            val currentItem = item
            // Captures the item at tap time, so the hide six seconds later applies only if that
            // same item is still bound.
            hideAction = Runnable {
                if (currentItem === item) {
                    hideInfoForItem(item)
                } // otherwise VH was recycled
            }
            v.postDelayed(hideAction, hideInfoDelay)
        }
    }

    inner class ReadInfoViewHolder(val root: View) {
        private var sendStatusIcon: ImageView? = root.findViewById(R.id.send_status_icon)
        private var avatarsRow: AvatarsRowLayout? = root.findViewById(R.id.photos)

        init {
            sendStatusIcon?.setVisibility(false)
        }

        fun setVisibility(showExtendedInfo: Boolean) {
            // Hands the presenter's userUseCases to the avatars row on every call, before the
            // panel's visibility changes.
            avatarsRow?.userUseCases = presenter.userUseCases
            root.setVisibility(showExtendedInfo)
        }

        private fun setAvatars(status: MessageStatus) {
            val av = avatarsRow ?: return
            // Only Read carries participants, so every other status gets an empty list. The row
            // shows for Sent and Read and is hidden for Error and Sending.
            val participants = (status as? MessageStatus.Read)?.participants ?: emptyList()
            val ids = participants.map { it.userId }

            av.setVisibility(status !is MessageStatus.Error && status !is MessageStatus.Sending)
            av.showUsers(ids)
        }

        private fun setMessageStatusIcon(messageStatus: MessageStatus) {
            val v = sendStatusIcon ?: return
            val showSendStatusIcon = messageStatus is MessageStatus.Error
            v.setVisibility(showSendStatusIcon)
            if (showSendStatusIcon) {
                v.setImageResource(R.drawable.ic_alert_circle)
            }
        }

        private fun setMessageStatusText(messageStatus: MessageStatus) {
            val sendStatusText = root.findViewById<TextView>(R.id.send_status_text) ?: return

            sendStatusText.visibility = View.VISIBLE
            // Covers all four statuses; Sent is matched by equality and the others by type.
            sendStatusText.text = when (messageStatus) {
                MessageStatus.Sent -> L10n.localize("chat_message_status_sent")
                is MessageStatus.Read -> L10n.localize("chat_message_status_read")
                is MessageStatus.Sending -> L10n.localize("chat_message_status_sending")
                is MessageStatus.Error -> L10n.localize("message_was_not_sent")
            }
        }

        fun applyMessageStatus(messageStatus: MessageStatus) {
            setMessageStatusIcon(messageStatus)
            setAvatars(messageStatus)
            setMessageStatusText(messageStatus)
        }
    }

    init {
        // The read_mark view goes to a non-null parameter, so the layout must contain it; this
        // block runs after all property initializers above.
        readInfo = ReadInfoViewHolder(root.findViewById(R.id.read_mark))
    }
}
