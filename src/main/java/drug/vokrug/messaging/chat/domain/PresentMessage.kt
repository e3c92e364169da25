/*
 * Media message that carries optional text alongside the shared IMediaMessage fields.
 */
package drug.vokrug.messaging.chat.domain

data class PresentMessage(
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    override val mediaId: Long,
    val text: String?
) : IMediaMessage {
    /**
     * Always true for a present, so constructors never take this value.
     */
    override val mediaAvailable: Boolean = true
}
