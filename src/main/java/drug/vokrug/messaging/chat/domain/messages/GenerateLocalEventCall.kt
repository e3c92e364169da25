/*
 * Wraps a messages repository as a plain function, so each conversation event it is called with
 * goes to the repository's generateLocalEvent.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.IConversationEvent

private class GenerateLocalEventCall(private val repository: IMessagesRepository) : (IConversationEvent) -> Unit {
    override fun invoke(event: IConversationEvent) = repository.generateLocalEvent(event)
}
