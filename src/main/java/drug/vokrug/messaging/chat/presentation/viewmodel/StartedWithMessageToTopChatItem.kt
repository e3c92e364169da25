/*
 * Returns view type 111 regardless of income; any two instances are considered equal.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartedWithMessageToTopChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 111
    }
}
