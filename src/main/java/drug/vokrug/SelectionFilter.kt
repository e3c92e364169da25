package drug.vokrug

/**
 * Bit flags that hide kinds of chats from a selection; combine them with `or`.
 */
enum class SelectionFilter(val value: Int) {
    HIDE_SYSTEM_USER(1),
    HIDE_GROUP_CHATS(1 shl 1),
    HIDE_NOT_FRIEND_CHATS(1 shl 2)
}
