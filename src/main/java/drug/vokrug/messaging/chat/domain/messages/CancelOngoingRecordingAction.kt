package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent

// Posts a stopped-recording event, applied only if a stale recording event of the same user is still present
private class CancelOngoingRecordingAction(private val useCases: MessagesUseCasesImpl, private val cancelTime: Long) :
        (IOngoingChatEvent) -> Unit {
    override fun invoke(oldEvent: IOngoingChatEvent) {
        // The matcher's age check uses this time, while the new event reads the clock again.
        val serverTime = useCases.dateRepository.getServerTime()
        // Throws ClassCastException for any ongoing event that is not a RecordingChatEvent.
        val event = oldEvent as RecordingChatEvent
        // going = false marks recording as stopped, and it applies only while a stale going
        // recording event remains.
        useCases.messagesRepository.newConditionalEvent(
                ChatPeer(ChatPeer.Type.CHAT, oldEvent.chatId),
                RecordingChatEvent(event.chatId, event.userId, event.afterMessageId, false, useCases.dateRepository.getServerTime()),
                CancelOngoingRecordingMatcher(oldEvent, serverTime, cancelTime)
        )
    }
}
