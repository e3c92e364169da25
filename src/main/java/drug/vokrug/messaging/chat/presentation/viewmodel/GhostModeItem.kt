package drug.vokrug.messaging.chat.presentation.viewmodel

/**
 * Start and end markers share this class; only start picks the view type.
 */
data class GhostModeItem(
    val start: Boolean,
    val ghostModeBlockCount: Int
) : ChatItem {
    // Adapter view types for the start and end of a ghost mode block
    override fun getViewType(income: Boolean): Int = if (start) 17 else 18
}
