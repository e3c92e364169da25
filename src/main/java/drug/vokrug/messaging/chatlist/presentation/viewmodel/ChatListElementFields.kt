package drug.vokrug.messaging.chatlist.presentation.viewmodel

/**
 * The parts of a chat row that a partial rebind redraws; a payload is their bits ORed together.
 */
enum class ChatListElementFields(val value: Long) {
    NICK(1L),
    AVATAR(1L shl 1),
    UNREAD_COUNT(1L shl 2),
    GHOST(1L shl 3),
    TIME(1L shl 4),
    ONLINE(1L shl 5),
    TYPING(1L shl 6),
    TEXT(1L shl 7),
    PIN(1L shl 8)
}
