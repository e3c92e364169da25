/*
 * Draws one chat-list row from a ChatListItem into views that are looked up once per holder. Both
 * bind overloads lead to bindFields with a bitmask of ChatListElementFields bits, and each section
 * redraws only when its bit is set. A full bind sets every bit, and a payload bind sets only the
 * bits the adapter sent. Clicks give the itemClick lambda the current position and whether the
 * avatar was hit, so the adapter decides between the chat and the profile.
 */
package drug.vokrug.messaging.chatlist.presentation.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.config.VipConfig
import drug.vokrug.messaging.ChatTextFormatter
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItem
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases

/**
 * A chat row: avatar, title, time, last message (or typing, or draft), unread count and the
 * online, ghost and pinned marks. A payload of ChatListElementFields bits redraws only those parts.
 * A click opens the chat, a click on the avatar the opponent's profile.
 */
class ChatItemViewHolder(
        view: View,
        private val userUseCases: IUserUseCases,
        private val conversationUseCases: IConversationUseCases,
        private val chatParticipantsUseCases: IChatParticipantsUseCases,
        private val chatsUseCases: IChatsUseCases,
        private val messagesUseCases: IMessagesUseCases,
        private val messageBuilder: IRichTextInteractor,
        itemClick: (position: Int, onAvaClick: Boolean) -> Unit,
        longClick: (position: Int) -> Boolean,
        private val vipConfig: VipConfig?,
        private val groupChatImageStub: Bitmap?
) : ViewHolder<ChatListItemBase>(view) {

    /**
     * These lookups run once per holder, and every rebind reuses them. Each id must be present in
     * the row layout.
     */
    private val avatar: ImageView = view.findViewById(R.id.avatar)
    private val title: TextView = view.findViewById(R.id.title)
    private val time: TextView = view.findViewById(R.id.time)
    private val text: TextView = view.findViewById(R.id.text)
    private val unread: TextView = view.findViewById(R.id.unread_count)
    private val online: View = view.findViewById(R.id.online)
    private val ghost: View = view.findViewById(R.id.ghost)
    private val pin: View = view.findViewById(R.id.pin)

    init {
        // adapterPosition is read when the click happens, not when the row is bound, so the
        // reported position follows item moves. During a removal it can be
        // RecyclerView.NO_POSITION (-1).
        view.setOnClickListener { itemClick(adapterPosition, false) }
        avatar.setOnClickListener { itemClick(adapterPosition, true) }
        view.setOnLongClickListener { longClick(adapterPosition) }
    }

    override fun bind(item: ChatListItemBase?) {
        // The fold ORs the nine values 1, 2, 4 … 256 into 511, so every section of bindFields is
        // drawn.
        bindFields(item as ChatListItem, ChatListElementFields.values().fold(0L) { all, field -> all or field.value })
    }

    override fun bind(item: ChatListItemBase?, payload: List<Any>) {
        // Each payload entry must be a Long, or the cast throws ClassCastException. Merged
        // payloads combine: [1, 16] gives 17, which redraws the title and the time only. An empty
        // list gives 0 and redraws nothing.
        bindFields(item as ChatListItem, payload.fold(0L) { all, bits -> all or bits as Long })
    }

    private fun bindFields(item: ChatListItem, fields: Long) {
        val chat = item.chat
        val user = item.opponent.user
        // The infix and binds tighter than !=, so this is (fields and value) != 0. With fields =
        // 17, NICK (1) and TIME (16) pass and AVATAR (2) does not.
        fun has(field: ChatListElementFields) = fields and field.value != 0L
        if (has(ChatListElementFields.NICK)) {
            // The elvis belongs to the else branch. A dialog shows the opponent's nick, and a
            // group shows its title, or the participants' nicks when the title is null. A null
            // name becomes empty text.
            val name = if (chat.dialog) user?.nick else chat.title ?: chatParticipantsUseCases.getParticipantsNicks(chat)
            title.text = messageBuilder.build(itemView.context, name ?: "", IRichTextInteractor.BuildType.SMILES)
        }
        if (has(ChatListElementFields.AVATAR)) {
            when {
                // Only a dialog with a known user gets the circular avatar. Groups, and dialogs
                // whose user is null, get the stub bitmap, and a null stub clears the image.
                chat.dialog && user != null -> avatar.showSmallUserAva(user, ShapeProvider.CIRCLE)
                else -> avatar.setImageBitmap(groupChatImageStub)
            }
        }
        if (has(ChatListElementFields.UNREAD_COUNT)) {
            // A count of 0 or less hides the badge, but the text is still written.
            unread.visibility = if (chat.unreadCount > 0) View.VISIBLE else View.GONE
            unread.text = chat.unreadCount.toString()
        }
        // The ghost mark shows only when the chat's messages have a positive TTL.
        if (has(ChatListElementFields.GHOST)) ghost.visibility = if (chat.messagesTtl > 0) View.VISIBLE else View.GONE
        if (has(ChatListElementFields.TIME)) time.text = item.formattedDate
        // Group chats never show the online mark, whatever the opponent state says.
        if (has(ChatListElementFields.ONLINE)) online.visibility = if (chat.dialog && item.opponent.isOnline) View.VISIBLE else View.GONE
        if (has(ChatListElementFields.PIN)) pin.visibility = if (item.isPinned) View.VISIBLE else View.GONE
        // Either bit redraws the text line, because typing state and the last message share it.
        if (has(ChatListElementFields.TEXT) || has(ChatListElementFields.TYPING)) {
            val typing = item.typingRecordingState
            // The first case that matches wins: recording, then typing, then draft, then the stub
            // when there is no message, and otherwise the formatted last message. A chat with a
            // draft where someone is typing shows the typing text.
            text.text = when {
                typing.recording.isNotEmpty() -> L10n.localize("chat_recording")
                typing.typing.isNotEmpty() -> L10n.localize("chat_typing")
                !item.draft.isNullOrEmpty() -> L10n.localize("chat_draft") + " " + item.draft
                item.message == null -> L10n.localize("new_chat_stub")
                else -> messageBuilder.build(itemView.context, ChatTextFormatter.format(item.message!!), IRichTextInteractor.BuildType.SMILES)
            }
        }
    }
}
