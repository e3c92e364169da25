/*
 * Reports view type 101 for either direction; every instance equals every other instance.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartWithVoteChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 101
    }
}
