/*
 * Gathers the data one chat list row needs: peer, chat, pinned flag, last message, typing or
 * recording state and opponent state.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MediaImageState
import drug.vokrug.messaging.chat.domain.TypingRecordingState

/**
 * message may be null, and stickerImageState is null unless given.
 */
data class ChatsListItemState(
        val peer: ChatPeer,
        val chat: Chat,
        val isPinned: Boolean,
        val message: IMessage?,
        val state: TypingRecordingState,
        val opponent: OpponentState,
        val stickerImageState: MediaImageState? = null
)
