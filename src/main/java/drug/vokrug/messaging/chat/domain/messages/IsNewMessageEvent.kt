/*
 * RxJava predicate that passes a conversation event only when it is a NewMessageEvent or a subtype
 * of it, and rejects every other event.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import io.reactivex.functions.Predicate

private class IsNewMessageEvent<T> : Predicate<IConversationEvent> {
    override fun test(it: IConversationEvent): Boolean {
        return it is NewMessageEvent
    }
}
