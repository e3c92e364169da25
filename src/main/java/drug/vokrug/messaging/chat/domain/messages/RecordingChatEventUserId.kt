/*
 * Lets a recording event's user id be read as RecordingChatEventUserId[event].
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.RecordingChatEvent

private object RecordingChatEventUserId {
    operator fun get(it: RecordingChatEvent) = it.userId
}
