/*
 * RxJava mapper that casts an event to RecordingChatEvent; any other event throws
 * ClassCastException here, before the unchecked cast to T.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent

import io.reactivex.functions.Function

private class CancelOngoingRecordingFunction<T, R> : Function<IConversationEvent, T> {
    override fun apply(it: IConversationEvent): T {
        return it as RecordingChatEvent as T
    }
}
