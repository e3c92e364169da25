/*
 * Contract for a chats-list screen: toggle a loader and an empty-state view, and replace the shown
 * items with a new list.
 */
package drug.vokrug.messaging.chatlist.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase

interface ChatsListCleanView : CleanView {

    fun setVisibleLoader(visible: Boolean)
    fun updateData(newList: List<ChatListItemBase>)
    fun setVisibleEmptyStateView(visible: Boolean)
}
