/*
 * Result of a message-list request for one peer; chatId defaults to 0, messages to empty and
 * hasMore to false.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

data class RequestMessagesListAnswer(

        val result: AnswerType,
        val peer: ChatPeer,
        val chatId: Long = 0,
        val messages: List<IMessage> = emptyList(),
        val hasMore: Boolean = false)
