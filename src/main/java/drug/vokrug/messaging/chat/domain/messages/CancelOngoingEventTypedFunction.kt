/*
 * RxJava mapper that returns the event unchanged as T; the cast is unchecked, so a mismatch fails
 * only later.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent

import io.reactivex.functions.Function

private class CancelOngoingEventTypedFunction<T, R> : Function<IConversationEvent, T> {
    override fun apply(it: IConversationEvent): T {
        return it as T
    }
}
