package drug.vokrug.messaging.chatlist.presentation.viewmodel

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MediaImageState
import drug.vokrug.messaging.chat.domain.TypingRecordingState
import drug.vokrug.messaging.chatlist.domain.OpponentState

/**
 * A chat row, as ChatListItemMapper builds it from a ChatsListItemState.
 */
class ChatListItem(
        val peer: ChatPeer,
        val chat: Chat,
        val typingRecordingState: TypingRecordingState,
        val opponent: OpponentState,
        val message: IMessage?,
        val stickerImageState: MediaImageState?,
        val isPinned: Boolean,
        val draft: String?,
        val formattedDate: String,
        val messageToTopSent: Boolean
) : ChatListItemBase(Type.CHAT)
