/*
 * Gift overlay actions; SEND_GIFT carries a gift id, the others null.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

enum class KeyboardOverlayChatGiftActions {
    SEND_VOTE,
    SEND_GIFT,
    SHOW_ERROR_DIALOG,
    SHOW_GIFT_STORE
}
