/*
 * View type is fixed at 109 whatever income is; all instances compare equal.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class SupportChatInfo : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 109
    }
}
