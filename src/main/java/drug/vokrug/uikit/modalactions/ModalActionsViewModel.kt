/*
 * A ViewModel that relays modal actions: onActionSelected pushes each action into a
 * PublishProcessor, and getActionFlowable returns that stream narrowed to one ModalAction type.
 * The companion helpers fetch it from ViewModelProvider by activity, so all fragments of one
 * activity get the same instance. A subscriber sees only the actions sent after it subscribes,
 * because nothing is replayed.
 */
package drug.vokrug.uikit.modalactions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.uikit.modalactions.model.ModalAction
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class ModalActionsViewModel @Inject constructor() : ViewModel(), IModalActionsViewModel, ModalActionListener {
    companion object {
        /**
         * These helpers are inline so that ACTION can be reified and turned into a Class for
         * getActionFlowable.
         */
        @JvmStatic
        inline fun <reified ACTION : ModalAction> getFragmentActionsFlow(fragment: Fragment): Flowable<ACTION> {
            val activity = fragment.requireActivity()
            return getActivityActionsFlow(activity)
        }

        @JvmStatic
        inline fun <reified ACTION : ModalAction> getActivityActionsFlow(activity: FragmentActivity): Flowable<ACTION> {
            return ViewModelProvider(activity)[ModalActionsViewModel::class.java]
                .getActionFlowable(ACTION::class.java)
        }
    }

    /**
     * Holds no values, so an action sent with no subscribers is lost.
     */
    private val actionProcessor = PublishProcessor.create<ModalAction>()

    @Suppress("UNCHECKED_CAST")
    override fun <ACTION : ModalAction> getActionFlowable(clazz: Class<ACTION>): Flowable<ACTION> {
        // The isInstance check makes the unchecked cast hold; instances of subclasses of clazz
        // pass too.
        return actionProcessor.filter { clazz.isInstance(it) }
                .map { it as ACTION }
    }

    override fun <ACTION : ModalAction> getActionMaybe(clazz: Class<ACTION>): Maybe<ACTION> {
        // Emits the first matching action after subscribing, then completes.
        return getActionFlowable(clazz).firstElement()
    }

    override fun onActionSelected(action: ModalAction) {
        actionProcessor.onNext(action)
    }
}
