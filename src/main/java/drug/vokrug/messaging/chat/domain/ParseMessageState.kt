/*
 * Holds a SendingMessageState.State together with a chat id, message id and timestamp.
 */
package drug.vokrug.messaging.chat.domain

data class ParseMessageState(
    val sendingMessageState: SendingMessageState.State,
    val chatId: Long,
    val messageId: Long,
    val timestamp: Long
)
