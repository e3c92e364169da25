/*
 * Media message that adds width and height to the IMediaMessage fields; callers pass
 * mediaAvailable for each photo.
 */
package drug.vokrug.messaging.chat.domain

data class PhotoMessage(
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    override val mediaId: Long,
    override val mediaAvailable: Boolean,
    val width: Long,
    val height: Long
) : IMediaMessage
