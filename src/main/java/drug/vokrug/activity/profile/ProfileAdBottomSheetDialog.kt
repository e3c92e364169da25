/*
 * Bottom sheet listing profile ad actions as localized labels with icons, typed by
 * ProfileAdBSAction so the base class can report which action was chosen.
 */
package drug.vokrug.activity.profile

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

class ProfileAdBottomSheetDialog(private val showProlong: Boolean, private val ctx: Context) : CallbackBasedActionListBottomSheet<ProfileAdBSAction>(ctx) {
    override fun getCaption(): String = ""

    override fun getItems(): List<BSActionItem<ProfileAdBSAction>> = mutableListOf<BSActionItem<ProfileAdBSAction>>().apply {
        add(getItem("action_ad_edit", ProfileAdBSAction.Edit, R.drawable.ic_ad_text))
        // The prolong entry appears only when showProlong is set, between edit and remove.
        if (showProlong) add(getItem("action_ad_prolong", ProfileAdBSAction.Prolong, R.drawable.ic_calendar))
        add(getItem("action_ad_remove", ProfileAdBSAction.Remove, R.drawable.ic_photo_action_delete))
    }

    /**
     * Looks up the label by localization key and loads the icon drawable through the constructor's
     * context.
     */
    fun getItem(key: String, action: ProfileAdBSAction, imageId: Int): BSActionItem<ProfileAdBSAction> = IconTextBSActionItem(action, L10n.localize(key), AppCompatResources.getDrawable(ctx, imageId))
}
