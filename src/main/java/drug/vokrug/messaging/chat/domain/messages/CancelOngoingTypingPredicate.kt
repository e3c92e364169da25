/*
 * RxJava predicate that keeps only TypingChatEvent instances, which are exactly the events
 * CancelOngoingTypingFunction can cast without throwing.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent

import io.reactivex.functions.Predicate

private class CancelOngoingTypingPredicate<T> : Predicate<IConversationEvent> {
    override fun test(it: IConversationEvent): Boolean {
        return it is TypingChatEvent
    }
}
