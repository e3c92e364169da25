/*
 * Builds Rx streams of choice dialog actions for a fragment or an activity subscriber. Both
 * streams read from the activity-scoped ModalActionsViewModel that ChoiceDialogFragment sends to.
 * Each stream keeps only actions whose data matches the caller's reified primary and secondary
 * types, plus every Dismiss.
 */
package drug.vokrug.uikit.choicedialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import io.reactivex.Flowable

@Suppress("unused")
object ChoiceDialogFragmentUtils {

    /**
     * The host activity, not the fragment, is the ViewModel owner, so this stream sees the same
     * actions as getActivityActionsFlow. requireActivity throws if the fragment is detached.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    inline fun <reified PRIMARY_ACTION_DATA : PrimaryActionData, reified SECONDARY_ACTION_DATA : SecondaryActionData> getFragmentActionsFlow(fragment: Fragment): Flowable<ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA>> {
        return ViewModelProvider(fragment.requireActivity()).get(ModalActionsViewModel::class.java)
                .getActionFlowable<ChoiceDialogAction<*, *>>(ChoiceDialogAction::class.java)
                .map { action -> action as ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA> }
                .filter {
                    // The cast in map cannot check type arguments, so this filter does the type
                    // test. For example, a PrimaryAction carrying OpenSettings passes only when
                    // PRIMARY_ACTION_DATA is OpenSettings or one of its supertypes. Dismiss passes
                    // for every subscriber.
                    it is ChoiceDialogAction.PrimaryAction<*> && PRIMARY_ACTION_DATA::class.java.isInstance(it.data) ||
                            it is ChoiceDialogAction.SecondaryAction<*> && SECONDARY_ACTION_DATA::class.java.isInstance(it.data) ||
                            it is ChoiceDialogAction.Dismiss
                }
    }

    /**
     * This is the same pipeline as getFragmentActionsFlow, with the given activity as the
     * ViewModel owner.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    inline fun <reified PRIMARY_ACTION_DATA : PrimaryActionData, reified SECONDARY_ACTION_DATA : SecondaryActionData> getActivityActionsFlow(activity: FragmentActivity): Flowable<ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA>> {
        return ViewModelProvider(activity).get(ModalActionsViewModel::class.java)
                .getActionFlowable<ChoiceDialogAction<*, *>>(ChoiceDialogAction::class.java)
                .map { action -> action as ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA> }
                .filter {
                    it is ChoiceDialogAction.PrimaryAction<*> && PRIMARY_ACTION_DATA::class.java.isInstance(it.data) ||
                            it is ChoiceDialogAction.SecondaryAction<*> && SECONDARY_ACTION_DATA::class.java.isInstance(it.data) ||
                            it is ChoiceDialogAction.Dismiss
                }
    }
}
