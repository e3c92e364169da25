/*
 * Combined mega chat status: flags, the latest message if any, and the unread count.
 */
package drug.vokrug.messaging

data class MegaChatState(
        val enabled: Boolean,
        val compactView: Boolean,
        val lastMessage: MegaChatShortMessage?,
        val unreadCount: Int
)
