/*
 * Same page flags as ChatsListPageState, but carries the full list of item states instead of a
 * count.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.MegaChatState

data class ExtendedChatsListPageState (
        val chatListItemState: List<ChatsListItemState>,
        val chatListHasMore: Boolean,
        val megaChatState: MegaChatState,
        val inviteVisible: Boolean
)
