package drug.vokrug.messaging.chat.presentation.viewmodel

data class UserChangeChatItem(val userId: Long, val added: Boolean) : ChatItem {
    // view type of the item telling that a user joined or left the chat
    override fun getViewType(income: Boolean): Int {
        // The income flag is ignored, so incoming and outgoing items get the same view type.
        return 14
    }
}
