/*
 * Always returns view type 107, ignoring income; equals treats every instance as identical.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class TypingRecordingChatItem : SingleChatItem() {

    override fun getViewType(income: Boolean): Int {
        return 107
    }
}
