/*
 * Chat list entry whose adapter view type is always 112, whatever the direction.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

@Suppress("EqualsOrHashCode")
class PinnedToTopChatItem : SingleChatItem() {
    override fun getViewType(income: Boolean) = 112
}
