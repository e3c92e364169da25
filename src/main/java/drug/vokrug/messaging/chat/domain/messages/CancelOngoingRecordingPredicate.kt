/*
 * RxJava predicate that keeps only RecordingChatEvent instances, which are exactly the events
 * CancelOngoingRecordingFunction can cast without throwing.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent

import io.reactivex.functions.Predicate

private class CancelOngoingRecordingPredicate<T> : Predicate<IConversationEvent> {
    override fun test(it: IConversationEvent): Boolean {
        return it is RecordingChatEvent
    }
}
