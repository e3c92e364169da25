/*
 * Turns the actions posted to an activity-scoped ModalActionsViewModel into a stream of
 * choice-dialog results, narrowed to the data types the caller names. Both variants use the
 * activity as the view model owner, so a fragment and its host activity share one instance and see
 * the same actions.
 */
package drug.vokrug.uikit.choicedialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

/**
 * The cast in map is unchecked because of erasure, so the isInstance checks on the reified classes
 * do the real selection. A primary action whose data is of another class is dropped, while Dismiss
 * always passes.
 */
inline fun <
        reified PRIMARY_ACTION_DATA : PrimaryActionData,
        reified SECONDARY_ACTION_DATA : SecondaryActionData> Fragment.getChoiceDialogFlow() =
    ViewModelProvider(requireActivity())
        .get(ModalActionsViewModel::class.java)
        .getActionFlowable(ChoiceDialogAction::class.java)
        .map { it as ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA> }
        .filter {
            (it is ChoiceDialogAction.PrimaryAction<*> &&
                    PRIMARY_ACTION_DATA::class.java.isInstance(it.data)) ||
                    (it is ChoiceDialogAction.SecondaryAction<*> &&
                            SECONDARY_ACTION_DATA::class.java.isInstance(it.data)) ||
                    it is ChoiceDialogAction.Dismiss
        }

/**
 * Same pipeline with the activity as owner, whereas the fragment variant's requireActivity throws
 * when the fragment is not attached.
 */
inline fun <
        reified PRIMARY_ACTION_DATA : PrimaryActionData,
        reified SECONDARY_ACTION_DATA : SecondaryActionData> FragmentActivity.getChoiceDialogFlow() =
    ViewModelProvider(this)
        .get(ModalActionsViewModel::class.java)
        .getActionFlowable(ChoiceDialogAction::class.java)
        .map { it as ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA> }
        .filter {
            (it is ChoiceDialogAction.PrimaryAction<*> &&
                    PRIMARY_ACTION_DATA::class.java.isInstance(it.data)) ||
                    (it is ChoiceDialogAction.SecondaryAction<*> &&
                            SECONDARY_ACTION_DATA::class.java.isInstance(it.data)) ||
                    it is ChoiceDialogAction.Dismiss
        }
