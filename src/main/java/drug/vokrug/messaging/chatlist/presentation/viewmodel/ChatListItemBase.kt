package drug.vokrug.messaging.chatlist.presentation.viewmodel

/**
 * A row of the chat list. The adapter's view type is the ordinal of [type]; rows other than chats
 * and the megachat carry nothing else.
 */
open class ChatListItemBase(val type: Type) {

    enum class Type {
        CHAT,
        INVITE,
        LOADER,
        MEGACHAT
    }
}
