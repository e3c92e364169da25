package drug.vokrug.messaging.chat.presentation.viewmodel

/**
 * showTime is a constructor var, so changing it changes equals and hashCode.
 */
data class DateChatItem(val localTime: Long, var showTime: Boolean) : ChatItem {

    // Adapter view type for the date separator
    override fun getViewType(income: Boolean) = 8
}
