/*
 * Describes each change to a chats-list page state as an object whose apply builds a new state by
 * copy and leaves the input alone. The variants replace the whole item list, replace one item
 * matched by peer, set the sticker image state of one peer's item, or set the has-more or
 * invite-visible flag. The two peer-matched updates change only the first item with that peer.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.MediaImageState

sealed class InternalChatsListStatesUpdate {

    abstract fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState

    class ChatsListUpdate(private val list: List<ChatsListItemState>) : InternalChatsListStatesUpdate() {

        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState {
            return state.copy(chatListItemState = list)
        }
    }

    class ChatsListElementUpdate(private val element: ChatsListItemState) : InternalChatsListStatesUpdate() {

        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState {
            val list = state.chatListItemState.toMutableList()
            val index = list.indexOfFirst { it.peer == element.peer }
            // indexOfFirst gives -1 when no item has this peer, and the unchanged input state is
            // returned then, so an update for a chat no longer listed is dropped.
            if (index < 0) return state
            list[index] = element
            return state.copy(chatListItemState = list)
        }
    }

    class StickerStateUpdate(
        private val peer: ChatPeer,
        private val state: MediaImageState
    ) : InternalChatsListStatesUpdate() {

        /**
         * Inside apply, the parameter named state hides the constructor's MediaImageState, so the
         * property must be read as this.state.
         */
        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState {
            val list = state.chatListItemState.toMutableList()
            val index = list.indexOfFirst { it.peer == peer }
            if (index < 0) return state

            list[index] = list[index].copy(stickerImageState = this.state)
            return state.copy(chatListItemState = list)
        }
    }

    class HasMoreUpdate(private val hasMore: Boolean) : InternalChatsListStatesUpdate() {

        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState {
            return state.copy(chatListHasMore = hasMore)
        }
    }

    class InviteUpdate(private val inviteVisible: Boolean) : InternalChatsListStatesUpdate() {

        override fun apply(state: ExtendedChatsListPageState): ExtendedChatsListPageState {
            return state.copy(inviteVisible = inviteVisible)
        }
    }
}
