/*
 * Builds the moderator block bottom sheet with four duration items and a caption. All of its text
 * comes from literal strings rather than L10n lookups.
 */
package drug.vokrug.video.presentation.bottomsheets

import android.content.Context

import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class ModerBlockBottomSheet(ctx: Context): CallbackBasedActionListBottomSheet<ModerBlockBSAction>(ctx) {

    override fun getItems(): List<BSActionItem<ModerBlockBSAction>> {
        // Labels are used exactly as written, so changing them means editing these literals. The
        // list order follows ids 0 to 3.
        return listOf(
            getItem("1ч", ModerBlockBSAction.HOURS_1),
            getItem("12ч", ModerBlockBSAction.HOURS_12),
            getItem("24ч", ModerBlockBSAction.HOURS_24),
            getItem("навсегда", ModerBlockBSAction.FOREVER),
        )
    }

    /**
     * Unlike in the complaint sheets, key is passed straight through as the item text without
     * localization.
     */
    fun getItem(key: String, action: ModerBlockBSAction): TextBSActionItem<ModerBlockBSAction> {
        return TextBSActionItem(action, key)
    }

    override fun getCaption(): String {
        return "Забанить бы..."
    }
}
