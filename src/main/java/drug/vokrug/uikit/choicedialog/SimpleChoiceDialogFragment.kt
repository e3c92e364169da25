package drug.vokrug.uikit.choicedialog

import android.view.ViewGroup
import drug.vokrug.uikit.databinding.DialogFragmentChoiceTextContentBinding

/**
 * Abstract implementation for [ChoiceDialogFragment] with description content only
 *
 * @param <P> - Action type on click of the primary button
 * @param <S> - Action type on click of the secondary button
 */
abstract class SimpleChoiceDialogFragment<P : PrimaryActionData, S : SecondaryActionData> : ChoiceDialogFragment<ChoiceDialogDescriptionData, P, S>() {

    private var contentBinding: DialogFragmentChoiceTextContentBinding? = null

    /**
     * A missing data object shows an empty description.
     */
    override fun inflateContent(root: ViewGroup, data: ChoiceDialogDescriptionData?) {
        contentBinding = DialogFragmentChoiceTextContentBinding.inflate(layoutInflater, root, true).also {
            it.description.text = data?.description ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the content binding along with the view so no destroyed views are held. The next
        // inflateContent creates a new one.
        contentBinding = null
    }
}
