/*
 * Lets a typing event's user id be read as TypingChatEventUserId[event].
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.TypingChatEvent

private object TypingChatEventUserId {
    operator fun get(event: TypingChatEvent) = event.userId
}
