/*
 * Carries the chats with their selection flags; complete false makes ChatsHolder append a loader.
 */
package drug.vokrug.sharing.presentation.adapter

import drug.vokrug.messaging.chat.domain.Chat

data class ChatsItem(
    val chatsList: List<Pair<Chat, Boolean>>,
    val complete: Boolean
): ShareBsListItemBase(ShareBsListItemBase.Type.CHATS_ELEMENT)
