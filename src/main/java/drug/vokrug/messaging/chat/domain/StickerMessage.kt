/*
 * Sticker message carrying a media id; its media is always reported as available.
 */
package drug.vokrug.messaging.chat.domain

data class StickerMessage(
        override val id: Long,
        override val senderId: Long,
        override val time: Long,
        override val messagesTtl: Long,
        override val mediaId: Long
) : IMediaMessage {

    override val mediaAvailable: Boolean = true
}
