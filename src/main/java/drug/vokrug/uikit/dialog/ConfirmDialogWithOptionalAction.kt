/*
 * Extends the confirm dialog with a checkbox whose label comes from the arguments bundle. Ticking
 * the checkbox makes a positive click also run a caller-supplied action. The checkbox state can
 * also be paired with the dialog result.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.CheckBox
import drug.vokrug.uikit.R
import io.reactivex.Maybe

class ConfirmDialogWithOptionalAction : ConfirmDialog() {

    private var checkBox: CheckBox? = null
    private var optionalText: CharSequence = ""
    /**
     * The action is held only in this field, unlike the texts, which are kept in the arguments
     * bundle.
     */
    private var optionalAction: Runnable? = null

    override val layout: Int get() = R.layout.dialog_confirm_with_optional_action_

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        optionalText = dialogArguments().getCharSequence(OPTIONAL_TEXT, OPTIONAL_TEXT_DEFAULT)

        checkBox = view?.findViewById(R.id.optional_action_check_box)
        // An empty or null optional text hides the checkbox, so it stays unchecked.
        if (optionalText.isNotEmpty()) {
            checkBox?.text = optionalText
            checkBox?.visibility = View.VISIBLE
        } else {
            checkBox?.visibility = View.GONE
        }
    }

    /**
     * The base handling runs first. The action runs only if the box is ticked, and any exception
     * it throws is printed and swallowed.
     */
    override fun onPositiveClicked() {
        super.onPositiveClicked()
        if (checkBox?.isChecked == true) {
            try {
                optionalAction?.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setOptionalText(optionalText: CharSequence?) = apply {
        dialogArguments().putCharSequence(OPTIONAL_TEXT, optionalText)
    }

    fun setOptionalAction(action: Runnable) = apply {
        optionalAction = action
    }

    /**
     * Each result is paired with the checkbox state read when the result is emitted. A missing
     * checkbox counts as false.
     */
    fun getResultWithOption(): Maybe<Pair<Boolean, Boolean>> =
            result.map { it to (checkBox?.isChecked ?: false) }

    companion object {

        private const val OPTIONAL_TEXT = "optionalText"
        private val OPTIONAL_TEXT_DEFAULT: CharSequence = ""
    }
}
