/*
 * Defines a two-option choice dialog whose primary action is the GoToSettings object and whose
 * secondary action is NotNow. Each getter returns the same singleton object on every call.
 */
package drug.vokrug.widget.chooseimages.ui

import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.choicedialog.SimpleChoiceDialogFragment

class ChooseImagesGoToSettingsDialogFragment :
    SimpleChoiceDialogFragment<ChooseImagesGoToSettingsDialogFragment.GoToSettings, ChooseImagesGoToSettingsDialogFragment.NotNow>() {
    override fun getPrimaryActionData(): GoToSettings {
        return GoToSettings
    }

    override fun getSecondaryActionData(): NotNow {
        return NotNow
    }

    object GoToSettings : PrimaryActionData()

    object NotNow : SecondaryActionData()
}
