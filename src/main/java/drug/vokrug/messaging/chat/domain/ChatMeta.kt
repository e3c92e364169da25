/*
 * Pairs per-type privacy states with an availableActions Long that defaults to 0.
 */
package drug.vokrug.messaging.chat.domain

data class ChatMeta(
    val privacy: Map<Privacy.Type, Privacy.State>,
    val availableActions: Long = 0
)
