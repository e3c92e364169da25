/*
 * Supplies a bottom sheet with one delete item, which carries UserPostDeleteAction, and a
 * localized caption, mirroring the notifications-off sheet.
 */
package drug.vokrug.objects.system.presentation

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

class UserPostDeleteBottomSheet(
        private val ctx: Context
) : CallbackBasedActionListBottomSheet<UserPostDeleteAction>(ctx) {

    /**
     * The label uses the generic delete key, and the icon is resolved from ctx;
     * AppCompatResources.getDrawable may return null.
     */
    override fun getItems(): List<BSActionItem<UserPostDeleteAction>> {
        return listOf(IconTextBSActionItem(
                UserPostDeleteAction,
                L10n.localize("delete"),
                AppCompatResources.getDrawable(ctx, R.drawable.ic_photo_action_delete)
        ))
    }

    /**
     * The caption localizes the post-delete description key on each call.
     */
    override fun getCaption(): String  = L10n.localize("user_post_delete_description")
}
