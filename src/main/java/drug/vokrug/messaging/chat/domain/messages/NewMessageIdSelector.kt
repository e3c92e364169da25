/*
 * Maps a new-message event to the id of the message it carries, as a Long.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.NewMessageEvent

private object NewMessageIdSelector : (NewMessageEvent) -> Long {
    override fun invoke(event: NewMessageEvent) = event.message.id
}
