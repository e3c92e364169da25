package drug.vokrug.uikit.bottomsheet.chooseoption

import android.os.Bundle
import drug.vokrug.ChoiceOption
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import javax.inject.Inject

/** Shows the title and options the sheet was opened with; a tap ends the sheet with that option's id. */
class ChooseOptionBottomSheetPresenter @Inject constructor(arguments: Bundle) :
    BaseCleanPresenter<IChooseOptionBottomSheetView>() {

    private val title: String? = arguments.getString(ChooseOptionBottomSheet.BUNDLE_TITLE)
    private val options: List<ChoiceOption> =
        arguments.getParcelableArray(ChooseOptionBottomSheet.BUNDLE_CHOICE_OPTIONS)?.filterIsInstance<ChoiceOption>()
            ?: emptyList()

    override fun onStart() {
        super.onStart()
        view?.setTitle(title)
        view?.setChoiceOptions(options)
    }

    fun selectItem(optionId: Long) {
        view?.setResult(optionId)
        view?.finish()
    }
}
