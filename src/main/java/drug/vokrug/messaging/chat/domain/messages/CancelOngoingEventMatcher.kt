package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent

import kotlin.math.abs

// True when the chat holds a still-going event of the same user that is at least cancelTime old
private class CancelOngoingEventMatcher(private val oldEvent: IOngoingChatEvent, private val serverTime: Long,
                                        private val cancelTime: Long) : (List<IChatEvent>) -> Boolean {
    override fun invoke(chatEvents: List<IChatEvent>): Boolean {
        for (event in chatEvents) {
            if (event is IOngoingChatEvent) {
                // abs counts age in either direction: serverTime 10000, event time 4000,
                // cancelTime 5000 gives 6000, a match.
                if (event.going && event.userId == oldEvent.userId && abs(serverTime - event.time) >= cancelTime) {
                    return true
                }
            }
        }
        // An empty list or no matching event gives false.
        return false
    }
}
