/*
 * Chat message carrying a single boolean vote besides the common IMessage fields.
 */
package drug.vokrug.messaging.chat.domain

data class VoteMessage(
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    val vote: Boolean
) : IMessage
