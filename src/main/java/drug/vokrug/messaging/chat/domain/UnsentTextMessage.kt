/*
 * Wraps a text message with its own id, chat peer, answer type and toTop flag.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

data class UnsentTextMessage(
    val id: Long,
    val peer: ChatPeer,
    val message: TextMessage,
    val answerType: AnswerType,
    val toTop: Boolean
)
