/*
 * Returns true only when a message is a PhotoMessage or VideoMessage, including their subtypes
 * because it uses is checks. Every other message yields false.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.VideoMessage

private object IsMediaMessage : (IMessage) -> Boolean {
    override fun invoke(message: IMessage): Boolean {
        return message is PhotoMessage || message is VideoMessage
    }
}
