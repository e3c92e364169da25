package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent

// Posts a stopped-typing event, applied only if a stale typing event of the same user is still present
private class CancelOngoingTypingAction(private val useCases: MessagesUseCasesImpl, private val cancelTime: Long) :
        (IOngoingChatEvent) -> Unit {
    override fun invoke(oldEvent: IOngoingChatEvent) {
        // The matcher's age check uses this time, while the new event reads the clock again.
        val serverTime = useCases.dateRepository.getServerTime()
        val event = oldEvent as TypingChatEvent
        // going = false marks typing as stopped, and it applies only while the matcher still finds
        // a stale going event.
        useCases.messagesRepository.newConditionalEvent(
                ChatPeer(ChatPeer.Type.CHAT, oldEvent.chatId),
                TypingChatEvent(event.chatId, event.userId, event.afterMessageId, false, useCases.dateRepository.getServerTime()),
                CancelOngoingTypingMatcher(oldEvent, serverTime, cancelTime)
        )
    }
}
