/*
 * Shows an integer-entry dialog for the user's height, with 70 and 251 as its minimum and maximum
 * and 170 preselected, and hands the confirmed value to the callback given at construction. Each
 * call to show builds a new dialog with localized caption and button texts.
 */
package drug.vokrug.profile.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.uikit.dialog.EditIntDialog

class HeightInputDialog(
    private val fragmentActivity: FragmentActivity,
    private val heightConfirmAction: (height: Int) -> Unit
) {

    fun show() {
        EditIntDialog()
            .setCaption(L10n.localize("user_profile_height"))
            .setPositiveText(L10n.localize("ok"))
            .setNegativeText(L10n.localize("cancel"))
            .setMinValue(SMALLEST_PERSON_HEIGHT)
            .setMaxValue(TALLEST_PERSON_HEIGHT)
            .setInitValue(MEDIUM_PERSON_HEIGHT)
            .setOnValueEdited(object : EditIntDialog.OnValueEdited {
                override fun onValueEdited(value: Int?) {
                    // A null value is dropped, so the callback is only ever invoked with a
                    // non-null integer.
                    value?.let { heightConfirmAction.invoke(it) }
                }
            })
            .show(fragmentActivity)
    }

    companion object {
        const val SMALLEST_PERSON_HEIGHT = 70
        const val TALLEST_PERSON_HEIGHT = 251
        const val MEDIUM_PERSON_HEIGHT = 170
    }
}
