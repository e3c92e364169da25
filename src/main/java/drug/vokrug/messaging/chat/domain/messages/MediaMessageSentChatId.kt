/*
 * Lets a chat's id be read with index syntax, as MediaMessageSentChatId[chat].
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.Chat

private object MediaMessageSentChatId {
    operator fun get(chat: Chat) = chat.id
}
