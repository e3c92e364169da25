/*
 * Returns view type 104 whatever the income flag is; any two instances compare equal.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartChatChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 104
    }
}
