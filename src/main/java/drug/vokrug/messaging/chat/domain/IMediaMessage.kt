/*
 * Adds a media id and an availability flag to the base message.
 */
package drug.vokrug.messaging.chat.domain

interface IMediaMessage : IMessage {
    val mediaId: Long
    val mediaAvailable: Boolean
}
