/*
 * Ongoing chat event; going and time come from IOngoingChatEvent, beside the chat, user and
 * message ids.
 */
package drug.vokrug.messaging.chat.domain

data class RecordingChatEvent(
    override val chatId: Long,
    override val userId: Long,
    override val afterMessageId: Long,
    override val going: Boolean,
    override val time: Long
) : IOngoingChatEvent
