/*
 * Always reports view type 102, ignoring income; equality treats every instance as the same.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class StartWithGiftChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 102
    }
}
