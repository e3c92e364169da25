/*
 * Result of a chat-list request: chats paired with an optional message, plus paging and
 * history-sync flags.
 */
package drug.vokrug.messaging.chat.domain

data class RequestChatsListAnswer(

        val result: AnswerType,
        val chatsWithMessages: List<Pair<drug.vokrug.messaging.chat.domain.Chat, IMessage?>> = emptyList(),
        val hasMore: Boolean = false,
        val syncHistory : Boolean = false)
