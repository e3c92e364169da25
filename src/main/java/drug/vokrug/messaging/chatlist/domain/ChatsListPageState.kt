/*
 * Chat list page summary: item count, whether more exist, mega chat state and invite visibility.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.MegaChatState

data class ChatsListPageState (
    val chatListSize: Int,
    val chatListHasMore: Boolean,
    val megaChatState: MegaChatState,
    val inviteVisible: Boolean
)
