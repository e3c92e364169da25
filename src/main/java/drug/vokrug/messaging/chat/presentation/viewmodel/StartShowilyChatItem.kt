/*
 * View type is fixed at 103 for incoming and outgoing alike; all instances are equal.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartShowilyChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 103
    }
}
