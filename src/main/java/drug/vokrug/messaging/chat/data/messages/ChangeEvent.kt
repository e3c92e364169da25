/*
 * Carries one add/remove change for a peer's message list; removals default to none.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMessage

internal data class ChangeEvent(
    val peer: ChatPeer,
    val messagesToAdd: List<IMessage>,
    val messagesToRemove: List<IMessage> = emptyList()
)
