/*
 * Shows a simple choice dialog that reports a shortage of free storage, with Repeat as the primary
 * action and NotNow as the secondary one. The companion show builds the localized title, the
 * button texts and a description that includes needFreeSpace, then hands them to the inherited
 * show. After the base view is created, onViewCreated caps the card's maximum width at the pixel
 * value that px returns for 312.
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

class LowMemorySpaceDialog: SimpleChoiceDialogFragment<LowMemorySpaceDialog.Repeat, LowMemorySpaceDialog.NotNow>() {

    object Repeat: PrimaryActionData()
    object NotNow: SecondaryActionData()

    override fun getPrimaryActionData(): Repeat {
        return Repeat
    }

    override fun getSecondaryActionData(): NotNow {
        return NotNow
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no context is attached, the width cap is skipped and the base layout is left
        // unchanged.
        context?.let { ctx ->
            val layoutParams = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
            // matchConstraintMaxWidth only limits the card if its width is a match-constraint
            // dimension.
            layoutParams.matchConstraintMaxWidth = px(ctx, 312)
            // Assigning the params back is what makes the view request a new layout with the
            // changed cap.
            binding.cardView.layoutParams = layoutParams
        }
    }

    companion object {

        /**
         * needFreeSpace is passed to L10n.localize as an argument of the description key.
         */
        fun show(fragmentManager: FragmentManager, needFreeSpace: Long) {
            LowMemorySpaceDialog().show(
                fragmentManager,
                ChoiceDialogArgs(
                    L10n.localize("low_memory_space_title"),
                    L10n.localize("later"),
                    L10n.localize("rewarded_action_loading_repeat_button_text")
                ),
                ChoiceDialogDescriptionData(
                    description = L10n.localize("low_memory_space_description", needFreeSpace)
                )
            )
        }
    }
}
