/*
 * Media chat message for a video, adding its duration and a watched flag to the IMediaMessage
 * fields.
 */
package drug.vokrug.messaging.chat.domain

data class VideoMessage(
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    override val mediaId: Long,
    override val mediaAvailable: Boolean,
    val duration: Long,
    val watched: Boolean
) : IMediaMessage
