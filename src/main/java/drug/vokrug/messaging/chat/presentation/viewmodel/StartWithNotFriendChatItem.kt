/*
 * View type is always 106, ignoring the income flag; all instances compare equal.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartWithNotFriendChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 106
    }
}
