/*
 * Defines two action values, PURCHASE and SEND_COMPLIMENT, carrying no data.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

enum class KeyboardOverlayChatComplimentActions {
    PURCHASE,
    SEND_COMPLIMENT
}
