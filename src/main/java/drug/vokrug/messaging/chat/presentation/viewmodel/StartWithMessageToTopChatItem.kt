/*
 * Returns view type 110 regardless of income; instances are interchangeable under equals.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartWithMessageToTopChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 110
    }
}
