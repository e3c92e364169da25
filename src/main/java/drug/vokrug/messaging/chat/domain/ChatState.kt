/*
 * Wraps a single hasMore flag for a chat's state.
 */
package drug.vokrug.messaging.chat.domain

data class ChatState(val hasMore: Boolean)
