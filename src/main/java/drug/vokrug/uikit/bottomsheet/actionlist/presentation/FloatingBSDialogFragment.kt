/*
 * A bottom sheet dialog fragment that opens fully expanded, uses the BSDialogFragment theme and
 * the design library's sheet animation, and makes the sheet container transparent. Work is split
 * by lifecycle stage: onCreateDialog builds the dialog, onActivityCreated sets its window
 * animation, and onStart clears the background once the dialog's views exist.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import drug.vokrug.uikit.R
import javax.inject.Inject

/**
 * Класс фрагмент создания BS с прозрачным задним фоном.
 */
open class FloatingBSDialogFragment @Inject constructor() : BottomSheetDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If there is no dialog or window yet, the animation is simply not set.
        val attributes = dialog?.window?.attributes
        attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
    }

    override fun getTheme(): Int = R.style.BSDialogFragment
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme (the getTheme override) makes the dialog use BSDialogFragment.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Starting expanded skips the collapsed peek height, so the content shows in full at once.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the container BottomSheetDialog wraps the content in. Clearing
        // its background lets the content's own background show.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
    }
}
