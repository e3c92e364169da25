package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

/**
 * Message history request
 */
data class MessageHistoryRequest(
        val peer: ChatPeer,
        val messageId: Long
)
