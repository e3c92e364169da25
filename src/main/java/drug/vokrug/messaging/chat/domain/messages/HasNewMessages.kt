/*
 * RxJava predicate that passes a batch of new-message events only when the list holds at least one
 * event.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.NewMessageEvent
import io.reactivex.functions.Predicate

private object HasNewMessages : Predicate<List<NewMessageEvent>> {
    override fun test(messages: List<NewMessageEvent>): Boolean {
        return messages.isNotEmpty()
    }
}
