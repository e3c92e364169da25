/*
 * Equality compares userId and title; the view type is always 108 regardless of income.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class TitleUpdateChatItem(val userId: Long,
                               val title: String) : ChatItem {

    override fun getViewType(income: Boolean): Int {
        return 108
    }
}
