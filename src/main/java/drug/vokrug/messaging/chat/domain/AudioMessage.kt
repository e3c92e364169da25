/*
 * Holds one audio chat message: the media-message fields plus its duration and listened flag.
 */
package drug.vokrug.messaging.chat.domain

data class AudioMessage(
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    override val mediaId: Long,
    override val mediaAvailable: Boolean,

    val duration: Long,
    val listened: Boolean
) : IMediaMessage
