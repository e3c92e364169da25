package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent

import kotlin.math.abs

// True when the chat holds a still-going recording event of the same user that is at least cancelTime old
internal class CancelOngoingRecordingMatcher(private val oldEvent: IOngoingChatEvent, private val serverTime: Long,
                                            private val cancelTime: Long) : (List<IChatEvent>) -> Boolean {
    override fun invoke(chatEvents: List<IChatEvent>): Boolean {
        for (event in chatEvents) {
            // Only recording events count here, so a going typing event never matches.
            if (event is RecordingChatEvent) {
                // Example: serverTime 9000, event time 1000, cancelTime 8000 gives a gap of
                // exactly 8000, which matches because the check is inclusive.
                if (event.going && event.userId == oldEvent.userId && abs(serverTime - event.time) >= cancelTime) {
                    return true
                }
            }
        }
        return false
    }
}
