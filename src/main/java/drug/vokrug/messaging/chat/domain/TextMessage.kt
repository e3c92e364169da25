/*
 * Text chat message whose optional link defaults to null when none is given.
 */
package drug.vokrug.messaging.chat.domain

data class TextMessage(
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    val text: String,
    val link: String? = null
) : IMessage
