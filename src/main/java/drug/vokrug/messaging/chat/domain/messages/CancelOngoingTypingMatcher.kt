package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent

import kotlin.math.abs

// True when the chat holds a still-going typing event of the same user that is at least cancelTime old
internal class CancelOngoingTypingMatcher(private val oldEvent: IOngoingChatEvent, private val serverTime: Long,
                                         private val cancelTime: Long) : (List<IChatEvent>) -> Boolean {
    override fun invoke(chatEvents: List<IChatEvent>): Boolean {
        for (event in chatEvents) {
            // Only typing events count here, so a going recording event never matches.
            if (event is TypingChatEvent) {
                // Example: serverTime 20000, event time 18000, cancelTime 3000 gives a gap of
                // 2000, so no match yet.
                if (event.going && event.userId == oldEvent.userId && abs(serverTime - event.time) >= cancelTime) {
                    return true
                }
            }
        }
        return false
    }
}
