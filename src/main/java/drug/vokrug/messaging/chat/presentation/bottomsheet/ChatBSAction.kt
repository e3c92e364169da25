/*
 * Chat actions for a bottom sheet, each carrying the peer id of the chat it targets.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class ChatBSAction(val peerId: Long): ModalAction {
    class Pin(chatId: Long) : ChatBSAction(chatId)
    class Close(chatId: Long) : ChatBSAction(chatId)
    class Complain(chatId: Long) : ChatBSAction(chatId)
    class Leave(chatId: Long) : ChatBSAction(chatId)
}
