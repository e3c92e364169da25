/*
 * Shows the fragment's dialog as a CustomBottomSheetDialog built with the fragment's theme.
 */
package drug.vokrug.clean.base.presentation.bottomsheet

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * A dialog fragment shown as a [CustomBottomSheetDialog].
 */
open class CustomBottomSheetDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CustomBottomSheetDialog(requireContext(), theme)
}
