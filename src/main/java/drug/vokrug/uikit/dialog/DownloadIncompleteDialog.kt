/*
 * Presents a two-choice dialog saying a download is incomplete, with a choice to continue or to
 * leave it for later. show builds the localized title, description and button labels and hands
 * them to the base fragment. The Continue and NotNow singletons identify the primary and secondary
 * choices. After the view is created, the card's maximum width is capped.
 */
package drug.vokrug.uikit.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.px
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogDescriptionData
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.choicedialog.SimpleChoiceDialogFragment

class DownloadIncompleteDialog : SimpleChoiceDialogFragment<DownloadIncompleteDialog.Continue, DownloadIncompleteDialog.NotNow>() {
    override fun getPrimaryActionData(): Continue {
        return Continue
    }

    override fun getSecondaryActionData(): NotNow {
        return NotNow
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            val params = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
            // The card's maximum width under its constraints is set to px(it, 312); when the
            // fragment has no context, the layout is left unchanged.
            params.matchConstraintMaxWidth = px(it, 312)
            binding.cardView.layoutParams = params
        }
    }

    object Continue : PrimaryActionData()

    object NotNow : SecondaryActionData()

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The title, description and the two button labels all come from L10n localization
            // keys.
            val dialogDescriptionData = ChoiceDialogDescriptionData(L10n.localize("download_incomplete_description"))
            val dialogArgs = ChoiceDialogArgs(L10n.localize("download_incomplete_title"), L10n.localize("later"), L10n.localize("action_continue"))
            DownloadIncompleteDialog().show(fragmentManager, dialogArgs, dialogDescriptionData)
        }
    }
}
