/*
 * Gives every conversation event a chat id, a user id and an afterMessageId.
 */
package drug.vokrug.messaging.chat.domain

interface IConversationEvent {

    val chatId: Long
    val userId: Long
    val afterMessageId: Long
}
