/*
 * Shows a height-range picker. It builds a list of heights from a lower to an upper bound at a
 * fixed step. The dialog receives list indices, with the heights passed as display strings, and
 * the chosen indices are mapped back to heights for the confirm callback.
 */
package drug.vokrug.search.presentation.searchusersparams

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.uikit.dialog.EditIntRangeDialog

class HeightRangeInputDialog(
    private val fragmentActivity: FragmentActivity,
    private val heightConfirmAction: (Int, Int) -> Unit
) {
    companion object {
        const val SMALLEST_PERSON_HEIGHT = 70
        const val TALLEST_PERSON_HEIGHT = 251
    }

    /**
     * Returns the index of the entry closest to height, so a stored height that falls between
     * steps still preselects a sensible row. On a tie the first such index wins, and an empty list
     * gives 0. Example: for the list 70, 75, 80 and height 77, the result is index 1.
     */
    private fun indexOfNearest(heightList: List<Int>, height: Int): Int =
        heightList.indices.minByOrNull { Math.abs(heightList[it] - height) } ?: 0


    fun show(
        initFrom: Int?,
        initTo: Int?,
        from: Int?,
        to: Int?,
        heightSettingStep: Int
    ) {
        val minHeight = initFrom ?: SMALLEST_PERSON_HEIGHT
        val maxHeight = initTo ?: TALLEST_PERSON_HEIGHT

        val initialHeightFrom = from ?: minHeight
        val initialHeightTo = to ?: maxHeight

        // Fills in heights from minHeight upward by the step and stops at maxHeight. With the
        // defaults and a step of 5 this yields 70, 75, …, 250, so 251 itself is not listed.
        val heightList = ArrayList<Int>()
        var indexer = minHeight
        while (indexer <= maxHeight) {
            heightList.add(indexer)
            indexer += heightSettingStep
        }

        val dialog: EditIntRangeDialog = EditIntRangeDialog()
            .setCaption(L10n.localize("user_profile_height"))
            .setPositiveText(L10n.localize("ok"))
            .setNegativeText(L10n.localize("any"))
            .setMinValueFrom(0)
            .setMinValueTo(0)
            .setMaxValueFrom(heightList.size - 1)
            .setMaxValueTo(heightList.size - 1)
            .setInitValueFrom(indexOfNearest(heightList, initialHeightFrom))
            .setInitValueTo(indexOfNearest(heightList, initialHeightTo))
            .setOnRangeEdited(object : EditIntRangeDialog.OnRangeEdited {
                // Turns the picked indices back into heights; a null index falls back to the first
                // entry.
                override fun onRangeEdited(integer: Int?, integer1: Int?) {
                    heightConfirmAction.invoke(
                        heightList[integer ?: 0],
                        heightList[integer1 ?: 0]
                    )
                }
            })
            .setNegativeAction {
                // The negative button reports (0, 0) instead of a pair of heights.
                heightConfirmAction.invoke(0, 0)
            }
        dialog.setDisplayedValues(heightList.map { it.toString() }).show(fragmentActivity)
    }
}
