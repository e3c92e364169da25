/*
 * RxJava mapper that casts an event to TypingChatEvent; any other event throws ClassCastException
 * here, before the unchecked cast to T.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent

import io.reactivex.functions.Function

private class CancelOngoingTypingFunction<T, R> : Function<IConversationEvent, T> {
    override fun apply(it: IConversationEvent): T {
        return it as TypingChatEvent as T
    }
}
