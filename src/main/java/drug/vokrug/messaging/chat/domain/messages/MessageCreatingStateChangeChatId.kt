/*
 * Lets a chat's id be read with index syntax, as MessageCreatingStateChangeChatId[chat].
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.Chat

private object MessageCreatingStateChangeChatId {
    operator fun get(chat: Chat) = chat.id
}
