package drug.vokrug.sharing.presentation.adapter

import drug.vokrug.messaging.chat.domain.Chat

/**
 * Selection state takes part in equality, so toggling it counts as a content change.
 */
data class ChatItem(
    val chat: Chat,
    override val selected: Boolean = false
) : SelectableItem(ShareBsListItemBase.Type.CHAT_ELEMENT)
