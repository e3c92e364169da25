package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat

/**
 * Builds a CHAT-type peer from the chat id.
 */
internal fun Chat.peer() =
    ChatPeer(ChatPeer.Type.CHAT, id)
