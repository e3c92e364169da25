package drug.vokrug.messaging.chat.presentation.viewmodel

/**
 * Not a data class, so equality is by identity; userIds is mutable.
 */
class ReadBookmarkChatItem(
    val afterIncoming: Boolean,
    val afterMessageId: Long
) : ChatItem {

    var userIds: MutableSet<Long> = HashSet()

    // Adapter view type for the read bookmark
    override fun getViewType(income: Boolean) = 7
}
