/*
 * Builds the action list for a long-pressed chat message: copy, delete and resend items, each
 * shown only when its flag in the arguments allows it.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CommandProcessorBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

class ChatMessageBottomSheet: CommandProcessorBasedActionListBottomSheet<MessageBSAction, MessageBSArgs>() {

    override fun getCaption(args: MessageBSArgs?): String {
        return ""
    }

    /**
     * Items keep a fixed order of Copy, Delete, Resend. Null arguments yield an empty array.
     */
    override fun getItems(args: MessageBSArgs?): Array<BSActionItem<MessageBSAction>> {
        val list = ArrayList<BSActionItem<MessageBSAction>>()
        if (args != null) {
            if (args.copyEnabled)
                list.add(getItem(MessageBSAction.Copy(args.messageId), "clipboard_button", R.drawable.ic_copy))
            if (args.deleteEnabled)
                list.add(getItem(MessageBSAction.Delete(args.messageId), "delete", R.drawable.ic_delete))
            if (args.resendEnabled)
                list.add(getItem(MessageBSAction.Resend(args.messageId), "rewarded_action_loading_repeat_button_text", R.drawable.ic_resend))
        }

        return list.toTypedArray()
    }

    /**
     * The label is localized from the key. requireContext throws if the sheet is not attached, so
     * items must be built while it is attached.
     */
    private fun getItem(action: MessageBSAction, key: String, imageId: Int): BSActionItem<MessageBSAction> {
        return IconTextBSActionItem(action, L10n.localize(key), AppCompatResources.getDrawable(requireContext(), imageId))
    }
}
