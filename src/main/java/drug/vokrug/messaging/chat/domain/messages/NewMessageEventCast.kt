/*
 * RxJava function that casts a conversation event to NewMessageEvent, then unchecked to the
 * caller's type T. Input must already be a NewMessageEvent, or the first cast throws
 * ClassCastException.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
private class NewMessageEventCast<T, R> : Function<IConversationEvent, T> {
    override fun apply(it: IConversationEvent): T {
        return it as NewMessageEvent as T
    }
}
