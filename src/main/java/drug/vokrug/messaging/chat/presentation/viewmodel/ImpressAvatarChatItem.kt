/*
 * Chat list entry whose adapter view type is always 113, whatever the direction.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

@Suppress("EqualsOrHashCode")
class ImpressAvatarChatItem : SingleChatItem() {
    override fun getViewType(income: Boolean) = 113
}
