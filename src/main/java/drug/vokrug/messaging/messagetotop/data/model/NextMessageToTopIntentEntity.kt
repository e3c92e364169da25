/*
 * Stored record linking a chat id to a message id.
 */
package drug.vokrug.messaging.messagetotop.data.model

data class NextMessageToTopIntentEntity(
    val id: Long = 0,
    val messageId: Long = 0,
    val chatId: Long
)
