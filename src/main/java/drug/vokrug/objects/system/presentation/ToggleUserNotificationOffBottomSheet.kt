/*
 * Supplies a bottom sheet with exactly one item, which carries ToggleUserNotificationsOffAction,
 * plus a caption; both texts come from L10n keys.
 */
package drug.vokrug.objects.system.presentation

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

class ToggleUserNotificationOffBottomSheet(
        private val ctx: Context
) : CallbackBasedActionListBottomSheet<ToggleUserNotificationsOffAction>(ctx) {

    /**
     * The icon is loaded through AppCompatResources from the constructor's context, so that
     * context must still be usable whenever items are requested.
     */
    override fun getItems(): List<BSActionItem<ToggleUserNotificationsOffAction>> {
        return listOf(IconTextBSActionItem(
                ToggleUserNotificationsOffAction,
                L10n.localize("status_push_disable_btn"),
                AppCompatResources.getDrawable(ctx, R.drawable.ic_notification_menu_on)
        ))
    }

    /**
     * The caption text is looked up on each call rather than cached.
     */
    override fun getCaption(): String  = L10n.localize("user_post_notifications_off_description")
}
