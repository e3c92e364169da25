/*
 * Chat list entry whose adapter view type is always 100, whatever the direction.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

@Suppress("EqualsOrHashCode")
class LoadingChatItem : SingleChatItem() {
    override fun getViewType(income: Boolean) = 100
}
