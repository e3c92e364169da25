/*
 * RxJava predicate that accepts every event, because its non-null parameter is already typed
 * IConversationEvent.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent

import io.reactivex.functions.Predicate

private class CancelOngoingEventTypedPredicate<T> : Predicate<IConversationEvent> {
    override fun test(it: IConversationEvent): Boolean {
        return it is IConversationEvent
    }
}
