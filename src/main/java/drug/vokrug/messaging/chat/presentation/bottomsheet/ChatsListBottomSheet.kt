/*
 * Builds the action list for the chat-list bottom sheet from ChatBSArgs. Each entry pairs a
 * localized label and icon with a ChatBSAction for args.peerID. getItems prepares four candidate
 * items and keeps only those whose ChatAction appears in args.availableActions. getItem calls
 * requireContext, so items can only be built while the fragment is attached to a context. The
 * caption is always the empty string.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CommandProcessorBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

class ChatsListBottomSheet : CommandProcessorBasedActionListBottomSheet<ChatBSAction, ChatBSArgs>() {

    override fun getCaption(args: ChatBSArgs?): String = ""

    /**
     * With null args the list stays empty, so the sheet gets a zero-length array.
     */
    override fun getItems(args: ChatBSArgs?): Array<BSActionItem<ChatBSAction>> {
        return arrayListOf<BSActionItem<ChatBSAction>>().apply {
            if (args != null) {
                // The close label depends on isDialog, but the action is always ChatBSAction.Close
                // with the delete icon.
                val closeAction = getItem(if (args.isDialog) "chat_bottom_sheet_close" else "menu_chat_close",
                    ChatBSAction.Close(args.peerID),
                    R.drawable.ic_delete
                )
                // The label and icon flip together with isPinned, while the action is
                // ChatBSAction.Pin in both cases. For example, isPinned = true gives
                // "action_unpin" with the unpin icon.
                val pinAction = getItem(if(args.isPinned) "action_unpin" else "action_pin",
                    ChatBSAction.Pin(args.peerID),
                    if(args.isPinned) R.drawable.ic_chat_actions_unpin else R.drawable.ic_chat_actions_pin
                )
                val leaveAction = getItem("menu_chat_leave",
                    ChatBSAction.Leave(args.peerID),
                    R.drawable.ic_chat_actions_leave
                )
                val complaintAndClose = getItem("chat_bottom_sheet_complaint_and_close",
                    ChatBSAction.Complain(args.peerID),
                    R.drawable.ic_chat_actions_complaint_and_delete
                )

                // Output follows the order of availableActions, so [PIN, CLOSING] puts pin before
                // close. Any other ChatAction maps to null and is dropped. A repeated action adds
                // the same item again.
                args.availableActions.map {
                    when (it) {
                        ChatAction.CLOSING -> closeAction
                        ChatAction.LEAVE -> leaveAction
                        ChatAction.PIN -> pinAction
                        ChatAction.COMPLAINT -> complaintAndClose
                        else -> null
                    }
                }.forEach { it?.let { item -> this.add(item) } }
            }
        }.toTypedArray()
    }

    /**
     * No call in this class passes colorResId, so the tint argument stays null.
     */
    @Suppress("SameParameterValue")
    private fun getItem(key: String, action: ChatBSAction, @DrawableRes imageId: Int, @ColorRes colorResId: Int? = null) =
        IconTextBSActionItem(action,
            L10n.localize(key),
            AppCompatResources.getDrawable(requireContext(), imageId),
            colorResId?.let { ContextCompat.getColorStateList(requireContext(), it) }
        ) as BSActionItem<ChatBSAction>
}
