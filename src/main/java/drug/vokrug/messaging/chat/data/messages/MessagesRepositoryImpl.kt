package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import io.reactivex.Flowable

private fun ChangeEvent.isEmpty(): Boolean {
    return this.messagesToAdd.isEmpty() && this.messagesToRemove.isEmpty()
}

/**
 * reified lets the is-check see T at runtime; other events are dropped.
 */
inline fun <reified T : IConversationEvent> Flowable<IConversationEvent>.typed(): Flowable<T> =
    this.filter { e -> e is T }.map { it as T }
