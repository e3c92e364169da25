/*
 * A closed set of per-message bottom-sheet actions, each carrying the id of the message it
 * targets.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class MessageBSAction(val messageId: Long): ModalAction {
    class Resend(messageId: Long): MessageBSAction(messageId)
    class Copy(messageId: Long): MessageBSAction(messageId)
    class Delete(messageId: Long): MessageBSAction(messageId)
}
