package drug.vokrug.uikit.bottomsheet.chooseoption

import drug.vokrug.ChoiceOption
import drug.vokrug.clean.base.presentation.CleanView

/** The sheet that offers a list of options and returns the id of the one tapped. */
interface IChooseOptionBottomSheetView : CleanView {
    fun setTitle(text: String?)
    fun setChoiceOptions(list: List<ChoiceOption>)
    fun setResult(result: Long)
    fun finish()
}
