/*
 * Gives access to chosen modal actions of one ModalAction type, either as an ongoing stream or as
 * only the next one.
 */
package drug.vokrug.uikit.modalactions

import drug.vokrug.uikit.modalactions.model.ModalAction
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IModalActionsViewModel {
    fun <ACTION : ModalAction> getActionFlowable(clazz: Class<ACTION>): Flowable<ACTION>

    fun <ACTION : ModalAction> getActionMaybe(clazz: Class<ACTION>): Maybe<ACTION>
}
