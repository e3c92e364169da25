package drug.vokrug.messaging.chatlist.presentation.viewmodel

import drug.vokrug.messaging.MegaChatShortMessage

/**
 * The megachat row: its last message and unread count.
 */
class ChatListMegachatItem(
        val message: MegaChatShortMessage?,
        val unreadCount: Int
) : ChatListItemBase(Type.MEGACHAT)
