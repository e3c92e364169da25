/*
 * Chat message holding only the common IMessage fields, with no payload.
 */
package drug.vokrug.messaging.chat.domain

data class UnsupportedMessage(
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long
) : IMessage
